/*
 * Binds a Work_Plan activity's two required views, its title bar and its grid. Each is found by id
 * in the source and cast into the target's field. unbind sets both fields back to null.
 */
package com.rendazo.jx.surewe.activity.Main.workplan;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.TitleBar;

public class Work_Plan$$ViewBinder<T extends Work_Plan> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.girdview, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.girdview, "field 'gridView'");
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.gridView = null;
  }
}
