/*
 * Binds the repair list screen's views: the list under id gaizao goes to field weixiu and the
 * title bar to titleBar, and unbind sets both fields back to null.
 */
package com.rendazo.jx.surewe.fragment.yiyd.weixiulvli;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.TitleBar;

public class weixiulvli$$ViewBinder<T extends weixiulvli> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id is gaizao while the field is weixiu, so the quoted description names the field.
    view = finder.findRequiredView(source, R.id.gaizao, "field 'weixiu'");
    target.weixiu = finder.castView(view, R.id.gaizao, "field 'weixiu'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
  }

  @Override
  public void unbind(T target) {
    target.weixiu = null;
    target.titleBar = null;
  }
}
