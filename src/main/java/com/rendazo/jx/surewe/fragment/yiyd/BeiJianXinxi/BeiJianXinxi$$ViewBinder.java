/*
 * Binds five views of the BeiJianXinxi activity from the given source, each as a required view, so
 * binding fails if its id is missing. unbind sets all five fields back to null.
 */
package com.rendazo.jx.surewe.fragment.yiyd.BeiJianXinxi;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.TitleBar;

public class BeiJianXinxi$$ViewBinder<T extends BeiJianXinxi> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img1, "field 'mPhotoView'");
    target.mPhotoView = finder.castView(view, R.id.img1, "field 'mPhotoView'");
    view = finder.findRequiredView(source, R.id.beijjianxinxi, "field 'beijjianxinxi'");
    target.beijjianxinxi = finder.castView(view, R.id.beijjianxinxi, "field 'beijjianxinxi'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.drawerWebView, "field 'webView'");
    target.webView = finder.castView(view, R.id.drawerWebView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mPhotoView = null;
    target.beijjianxinxi = null;
    target.titleBar = null;
    target.webView = null;
    target.drawerLayout = null;
  }
}
