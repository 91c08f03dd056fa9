/*
 * Binds the WorkplanCheck activity's title bar and list view to its fields by view id, and sets
 * both fields back to null on unbind.
 */
package com.rendazo.jx.surewe.activity.Main.workplan;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.TitleBar;

public class WorkplanCheck$$ViewBinder<T extends WorkplanCheck> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws if the id is not in the layout, and the quoted text names the field
     * in that error.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.lv_sblx, "field 'lvSblx'");
        target.lvSblx = finder.castView(view, R.id.lv_sblx, "field 'lvSblx'");
    }

    @Override public void unbind(T target) {
        target.titleBar = null;
        target.lvSblx = null;
    }
}
