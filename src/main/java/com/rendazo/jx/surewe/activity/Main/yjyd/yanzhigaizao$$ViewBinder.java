/*
 * Binds the activity's title bar and list view by resource id, failing with the quoted field name
 * when a required view is missing. Unbinding nulls both fields so the activity no longer holds
 * those views.
 */
package com.rendazo.jx.surewe.activity.Main.yjyd;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.TitleBar;

public class yanzhigaizao$$ViewBinder<T extends yanzhigaizao> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.lvli_xiangqing, "field 'lvliXiangqing'");
    target.lvliXiangqing = finder.castView(view, R.id.lvli_xiangqing, "field 'lvliXiangqing'");
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.lvliXiangqing = null;
  }
}
