/*
 * ButterKnife binding for Menulistyi: bind() finds the required view with id wx_list_lx, casts it
 * and stores it in lv, and unbind() sets lv back to null.
 */
package com.rendazo.jx.surewe.activity.Main.weixiufuzhu.menu;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.rendazo.jx.surewe.R;

public class Menulistyi$$ViewBinder<T extends Menulistyi> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wx_list_lx, "field 'lv'");
    target.lv = finder.castView(view, R.id.wx_list_lx, "field 'lv'");
  }

  @Override public void unbind(T target) {
    target.lv = null;
  }
}
