/*
 * Connects a WorkPlanHistoryrecord's fields to its views. bind finds each view by id, casts it
 * into titleBar, ed_start_time or historylist, and sends clicks on the start-time field to
 * target.onClick. unbind nulls the same three fields.
 */
package com.rendazo.jx.surewe.activity.Main.workplan;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.TitleBar;

public class WorkPlanHistoryrecord$$ViewBinder<T extends WorkPlanHistoryrecord> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.ed_start_time, "field 'ed_start_time' and method 'onClick'");
    target.ed_start_time = finder.castView(view, R.id.ed_start_time, "field 'ed_start_time'");
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.historylist, "field 'historylist'");
    target.historylist = finder.castView(view, R.id.historylist, "field 'historylist'");
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.ed_start_time = null;
    target.historylist = null;
  }
}
