/*
 * Binds the four annotated views of a MeFragment from the given source and sends clicks on the two
 * selector views to the target's onViewClicked through debouncing listeners; unbind clears the
 * same four fields.
 */
package com.rendazo.jx.surewe.fragment.main;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allen.supertextviewlibrary.SuperTextView;
import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.TitleBar;

public class MeFragment$$ViewBinder<T extends MeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method in the error raised when the id is absent;
    // the one view found here gets both the field and the click listener.
    view = finder.findRequiredView(source, R.id.shebei_select, "field 'shebei' and method 'onViewClicked'");
    target.shebei = finder.castView(view, R.id.shebei_select, "field 'shebei'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jixing_select, "field 'jixing' and method 'onViewClicked'");
    target.jixing = finder.castView(view, R.id.jixing_select, "field 'jixing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.girdview, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.girdview, "field 'gridView'");
  }

  /**
   * Only the view references are nulled; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.shebei = null;
    target.jixing = null;
    target.titleBar = null;
    target.gridView = null;
  }
}
