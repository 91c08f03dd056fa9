/*
 * Binds a YijiyidangMenu activity's required title bar and grid views. Each is found by id in the
 * source and cast into the target's field. unbind sets both fields back to null.
 */
package com.rendazo.jx.surewe.activity.Main.yjyd;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.TitleBar;

public class YijiyidangMenu$$ViewBinder<T extends YijiyidangMenu> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.grid, "field 'grid'");
    target.grid = finder.castView(view, R.id.grid, "field 'grid'");
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.grid = null;
  }
}
