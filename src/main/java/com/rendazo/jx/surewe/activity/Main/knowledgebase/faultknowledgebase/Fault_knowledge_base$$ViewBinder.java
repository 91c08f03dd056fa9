/*
 * Connects the fault-appearance list screen to its title bar and list view on bind, failing if
 * either id is absent. unbind clears both fields back to null.
 */
package com.rendazo.jx.surewe.activity.Main.knowledgebase.faultknowledgebase;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.TitleBar;

public class Fault_knowledge_base$$ViewBinder<T extends Fault_knowledge_base> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.lv_sblx, "field 'lvSblx'");
    target.lvSblx = finder.castView(view, R.id.lv_sblx, "field 'lvSblx'");
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.lvSblx = null;
  }
}
