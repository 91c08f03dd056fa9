/*
 * ButterKnife binder for HelpCenter: bind finds the required R.id.helplist view in source, casts
 * it and stores it in target.helplist, and unbind sets that field back to null.
 */
package com.rendazo.jx.surewe.activity.Main.help;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.rendazo.jx.surewe.R;

public class HelpCenter$$ViewBinder<T extends HelpCenter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.helplist, "field 'helplist'");
    target.helplist = finder.castView(view, R.id.helplist, "field 'helplist'");
  }

  @Override public void unbind(T target) {
    target.helplist = null;
  }
}
