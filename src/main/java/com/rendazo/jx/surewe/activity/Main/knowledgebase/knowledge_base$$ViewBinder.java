/*
 * Binds the title bar and knowledge list fields of knowledge_base from the source by view id, and
 * sets both fields back to null on unbind.
 */
package com.rendazo.jx.surewe.activity.Main.knowledgebase;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.TitleBar;

public class knowledge_base$$ViewBinder<T extends knowledge_base> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with a message naming the quoted field when the id is absent.
        // castView converts the view to the field's type and reports that field if the cast fails.
        view = (View) finder.findRequiredView(source, R.id.title_bar,
                "field 'titleBar'");
        target.titleBar = (TitleBar) finder.castView(view, R.id.title_bar,
                "field 'titleBar'");
        view = (View) finder.findRequiredView(source, R.id.knowledge,
                "field 'knowledge'");
        target.knowledge = (ListView) finder.castView(view, R.id.knowledge,
                "field 'knowledge'");
    }

    @Override
    public void unbind(T target) {
        target.titleBar = null;
        target.knowledge = null;
    }
}
