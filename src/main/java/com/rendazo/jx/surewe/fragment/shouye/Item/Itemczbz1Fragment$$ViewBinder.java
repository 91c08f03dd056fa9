/*
 * Binds the fragment's detail list field to its view in the layout, and releases it on unbind.
 */
package com.rendazo.jx.surewe.fragment.shouye.Item;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.rendazo.jx.surewe.R;

public class Itemczbz1Fragment$$ViewBinder<T extends Itemczbz1Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.detail_list, "field 'detailList'");
    target.detailList = finder.castView(view, R.id.detail_list, "field 'detailList'");
  }

  /**
   * Drops the view reference once the fragment's view is gone.
   */
  @Override public void unbind(T target) {
    target.detailList = null;
  }
}
