/*
 * Binds the title bar and list view of RotationExecutionItem from its layout into the activity's
 * fields, and clears both fields on unbind.
 */
package com.rendazo.jx.surewe.activity.Main.workplan;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.TitleBar;

public class RotationExecutionItem$$ViewBinder<T extends RotationExecutionItem> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id and cast to the field's type; the quoted text names the field in
   * ButterKnife's error if the view is absent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = (TitleBar) finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.list_dj_daiban, "field 'listDjDaiban'");
    target.listDjDaiban = (ListView) finder.castView(view, R.id.list_dj_daiban, "field 'listDjDaiban'");
  }

  /**
   * Nulling the fields drops the activity's references to the views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.listDjDaiban = null;
  }
}
