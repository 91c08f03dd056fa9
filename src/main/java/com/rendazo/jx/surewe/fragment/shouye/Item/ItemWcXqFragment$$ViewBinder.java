/*
 * Connects the fragment's button and detail list fields to views in its inflated layout, and
 * clears them again when the fragment unbinds.
 */
package com.rendazo.jx.surewe.fragment.shouye.Item;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.rendazo.jx.surewe.R;

public class ItemWcXqFragment$$ViewBinder<T extends ItemWcXqFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id and cast to the field's type; the quoted field name is used in
   * the error raised if a required view is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_dj_daiban_yc, "field 'btnDjDaibanYc'");
    target.btnDjDaibanYc = finder.castView(view, R.id.btn_dj_daiban_yc, "field 'btnDjDaibanYc'");
    view = finder.findRequiredView(source, R.id.detail_list, "field 'detailList'");
    target.detailList = finder.castView(view, R.id.detail_list, "field 'detailList'");
  }

  /**
   * Nulls both fields so the fragment stops holding views from a destroyed hierarchy.
   */
  @Override public void unbind(T target) {
    target.btnDjDaibanYc = null;
    target.detailList = null;
  }
}
