/*
 * Implements ButterKnife's ViewBinder for ItemdbXq1Fragment. bind finds the required detail_list
 * view in the source and casts it into detailList.
 */
package com.rendazo.jx.surewe.fragment.shouye.Item;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.rendazo.jx.surewe.R;

public class ItemdbXq1Fragment$$ViewBinder<T extends com.rendazo.jx.surewe.fragment.shouye.Item.ItemdbXq1Fragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.detail_list, "field 'detailList'");
        target.detailList = finder.castView(view, R.id.detail_list, "field 'detailList'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the field drops the reference to the list view once unbind is called from the
        // fragment's onDestroyView.
        target.detailList = null;
    }
}
