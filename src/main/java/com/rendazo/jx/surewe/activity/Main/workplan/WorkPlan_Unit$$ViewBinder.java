/*
 * Binds a WorkPlan_Unit's titleBar and lvSblx fields to the views with ids title_bar and lv_sblx,
 * requiring both to exist. unbind sets both fields back to null.
 */
package com.rendazo.jx.surewe.activity.Main.workplan;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.TitleBar;

public class WorkPlan_Unit$$ViewBinder<T extends WorkPlan_Unit> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    // No listener is attached here; the list's item clicks are set in WorkPlan_Unit.showMenus.
    view = finder.findRequiredView(source, R.id.lv_sblx, "field 'lvSblx'");
    target.lvSblx = finder.castView(view, R.id.lv_sblx, "field 'lvSblx'");
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.lvSblx = null;
  }
}
