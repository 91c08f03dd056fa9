/*
 * Binds the reform list screen's views: the title bar and the list are found by id in the source
 * and cast to the target's field types, and unbind sets both fields back to null.
 */
package com.rendazo.jx.surewe.fragment.yiyd.gaizaolvli;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.TitleBar;

public class gaizaolvli$$ViewBinder<T extends com.rendazo.jx.surewe.fragment.yiyd.gaizaolvli.gaizaolvli> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.gaizao, "field 'gaizao'");
    target.gaizao = finder.castView(view, R.id.gaizao, "field 'gaizao'");
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.gaizao = null;
  }
}
