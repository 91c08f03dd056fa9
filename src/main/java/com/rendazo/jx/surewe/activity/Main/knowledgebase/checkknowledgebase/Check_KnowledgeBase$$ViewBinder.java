/*
 * Looks up the title bar and the list view of a Check_KnowledgeBase screen by resource id, casts
 * them and assigns them to its fields; findRequiredView fails with an error naming the field if a
 * view is absent.
 */
package com.rendazo.jx.surewe.activity.Main.knowledgebase.checkknowledgebase;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.TitleBar;

public class Check_KnowledgeBase$$ViewBinder<T extends com.rendazo.jx.surewe.activity.Main.knowledgebase.checkknowledgebase.Check_KnowledgeBase> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.list_dj_daiban, "field 'listDjDaiban'");
    target.listDjDaiban = finder.castView(view, R.id.list_dj_daiban, "field 'listDjDaiban'");
  }

  /**
   * Nulls both view fields so the target stops holding the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.listDjDaiban = null;
  }
}
