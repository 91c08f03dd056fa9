/*
 * Connects the cause-details screen to its four views. bind finds each required id in the given
 * source, casts the view, and stores it in the activity's matching field. unbind sets the same
 * four fields back to null, so the activity stops holding the views.
 */
package com.rendazo.jx.surewe.activity.Main.knowledgebase.faultknowledgebase;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.TitleBar;

public class Fault_Cause_Details$$ViewBinder<T extends Fault_Cause_Details> implements ButterKnife.ViewBinder<T> {
  /**
   * The fields are filled in declaration order. Each description string names the field in the
   * error ButterKnife raises when that id is not found in source.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.fault_cause, "field 'faultCause'");
    target.faultCause = finder.castView(view, R.id.fault_cause, "field 'faultCause'");
    view = finder.findRequiredView(source, R.id.fault_exclude, "field 'faultExclude'");
    target.faultExclude = finder.castView(view, R.id.fault_exclude, "field 'faultExclude'");
    view = finder.findRequiredView(source, R.id.beijianhao, "field 'beijianhao'");
    target.beijianhao = finder.castView(view, R.id.beijianhao, "field 'beijianhao'");
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.faultCause = null;
    target.faultExclude = null;
    target.beijianhao = null;
  }
}
