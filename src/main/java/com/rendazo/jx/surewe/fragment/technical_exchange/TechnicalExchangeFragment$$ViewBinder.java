/*
 * Binds the fragment's list view field from the given source when ButterKnife.bind runs, failing
 * if R.id.list_technica is absent, and sets that field back to null on unbind so the view can be
 * released.
 */
package com.rendazo.jx.surewe.fragment.technical_exchange;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.rendazo.jx.surewe.R;

public class TechnicalExchangeFragment$$ViewBinder<T extends TechnicalExchangeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_technica, "field 'listTechnica'");
    target.listTechnica = finder.castView(view, R.id.list_technica, "field 'listTechnica'");
  }

  @Override
  public void unbind(T target) {
    target.listTechnica = null;
  }
}
