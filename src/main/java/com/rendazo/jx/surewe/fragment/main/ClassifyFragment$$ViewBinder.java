/*
 * Binds ClassifyFragment's four view fields by resource id and sends clicks on the shebei and
 * jixing views to target.onViewClicked; unbind clears the same fields again.
 */
package com.rendazo.jx.surewe.fragment.main;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allen.supertextviewlibrary.SuperTextView;
import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.TitleBar;

public class ClassifyFragment$$ViewBinder<T extends ClassifyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from source, so
    // every one of these ids must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.grid_view, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.shebei_select, "field 'shebei' and method 'onViewClicked'");
    target.shebei = finder.castView(view, R.id.shebei_select, "field 'shebei'");
    // DebouncingOnClickListener ignores clicks that follow too quickly after one another, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jixing_select, "field 'jixing' and method 'onViewClicked'");
    target.jixing = finder.castView(view, R.id.jixing_select, "field 'jixing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the four fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.gridView = null;
    target.shebei = null;
    target.jixing = null;
  }
}
