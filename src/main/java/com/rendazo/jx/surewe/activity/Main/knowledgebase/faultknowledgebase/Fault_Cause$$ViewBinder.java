/*
 * Binds the title bar and list view fields of Fault_Cause from the source by view id, and sets
 * both fields back to null on unbind.
 */
package com.rendazo.jx.surewe.activity.Main.knowledgebase.faultknowledgebase;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.TitleBar;

public class Fault_Cause$$ViewBinder<T extends Fault_Cause> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with a message naming the quoted field when the id is absent.
        // castView then converts the view to the field's type and reports the same field if that
        // cast fails.
        view = (View) finder.findRequiredView(source, R.id.title_bar,
                "field 'titleBar'");
        target.titleBar = (TitleBar) finder.castView(view, R.id.title_bar,
                "field 'titleBar'");
        view = (View) finder.findRequiredView(source, R.id.lv_sblx,
                "field 'lvSblx'");
        target.lvSblx = (ListView) finder.castView(view, R.id.lv_sblx,
                "field 'lvSblx'");
    }

    @Override
    public void unbind(T target) {
        target.titleBar = null;
        target.lvSblx = null;
    }
}
