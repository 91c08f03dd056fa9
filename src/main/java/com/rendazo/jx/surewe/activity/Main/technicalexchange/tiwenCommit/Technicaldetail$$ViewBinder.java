/*
 * Fills the four view fields of Technicaldetail from a view source and clears them again. bind
 * looks up each id through the Finder, which fails if the view is missing, then casts it into the
 * matching field. unbind sets the same four fields to null. ButterKnife.bind(this) in the activity
 * runs bind.
 */
package com.rendazo.jx.surewe.activity.Main.technicalexchange.tiwenCommit;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rendazo.jx.surewe.R;

/**
 * Technicaldetail的资源绑定类
 */
public class Technicaldetail$$ViewBinder<T extends Technicaldetail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is the text the Finder reports if the id is absent or the view
    // cannot be cast.
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.datetime, "field 'datetime'");
    target.datetime = finder.castView(view, R.id.datetime, "field 'datetime'");
    view = finder.findRequiredView(source, R.id.btn_hui, "field 'btnhui'");
    target.btnhui = finder.castView(view, R.id.btn_hui, "field 'btnhui'");
  }

  @Override
  public void unbind(T target) {
    target.titleName = null;
    target.num = null;
    target.datetime = null;
    target.btnhui = null;
  }
}
