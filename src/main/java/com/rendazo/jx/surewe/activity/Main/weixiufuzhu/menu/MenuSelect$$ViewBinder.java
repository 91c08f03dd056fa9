/*
 * Connects a MenuSelect activity to its layout. bind looks up four views by id in the source,
 * casts each into the matching target field, and gives the two selector labels click listeners
 * that forward to onViewClicked. unbind clears those four fields again.
 */
package com.rendazo.jx.surewe.activity.Main.weixiufuzhu.menu;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allen.supertextviewlibrary.SuperTextView;
import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.TitleBar;

public class MenuSelect$$ViewBinder<T extends com.rendazo.jx.surewe.activity.Main.weixiufuzhu.menu.MenuSelect> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if no view with this id exists in the source. The description string
    // only names the field and method in that error message.
    view = finder.findRequiredView(source, R.id.shebei_select, "field 'shebei' and method 'onViewClicked'");
    target.shebei = finder.castView(view, R.id.shebei_select, "field 'shebei'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap opens the popup only once.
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
    // The title bar and grid get no listeners here. Their click handling is set up by the activity
    // itself.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.girdview, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.girdview, "field 'gridView'");
  }

  @Override
  public void unbind(T target) {
    // unbind clears the same four fields that bind set, so the activity keeps no view references
    // after it is unbound.
    target.shebei = null;
    target.jixing = null;
    target.titleBar = null;
    target.gridView = null;
  }
}
