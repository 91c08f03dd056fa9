/*
 * Fills the activity's view fields from a source by resource id, then clears the same fields on
 * unbind. Each lookup pairs `findRequiredView`, which fails with an error naming the given field
 * description when the id is absent, with `castView`, which converts the view to the field's
 * declared type.
 */
package com.rendazo.jx.surewe.fragment.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.rendazo.jx.surewe.R;
import com.rendazo.jx.surewe.Util.TitleBar;

public class Maintenance_Management$$ViewBinder<T extends Maintenance_Management> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Fields are filled in this order, but none depends on another, so adding a new `@Bind`
        // field only needs one more lookup-and-cast pair here with its matching id and
        // description.
        view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.rg, "field 'rg'");
        target.rg = finder.castView(view, R.id.rg, "field 'rg'");
        view = finder.findRequiredView(source, R.id.list_jiaoliu, "field 'listJiaoliu'");
        target.listJiaoliu = finder.castView(view, R.id.list_jiaoliu, "field 'listJiaoliu'");
        view = finder.findRequiredView(source, R.id.fault_query, "field 'faultQuery'");
        target.faultQuery = finder.castView(view, R.id.fault_query, "field 'faultQuery'");
        view = finder.findRequiredView(source, R.id.btn_fault_query, "field 'btnFaultQuery'");
        target.btnFaultQuery = finder.castView(view, R.id.btn_fault_query, "field 'btnFaultQuery'");
        view = finder.findRequiredView(source, R.id.home_attention, "field 'homeAttention'");
        target.homeAttention = finder.castView(view, R.id.home_attention, "field 'homeAttention'");
        view = finder.findRequiredView(source, R.id.home_hot, "field 'homeHot'");
        target.homeHot = finder.castView(view, R.id.home_hot, "field 'homeHot'");
        view = finder.findRequiredView(source, R.id.home_new, "field 'homeNew'");
        target.homeNew = finder.castView(view, R.id.home_new, "field 'homeNew'");
    }

    @Override
    public void unbind(T target) {
        // Sets each field filled in `bind` back to null so the target no longer holds its views;
        // this list must stay in step with the fields assigned in `bind`.
        target.titleBar = null;
        target.rg = null;
        target.listJiaoliu = null;
        target.faultQuery = null;
        target.btnFaultQuery = null;
        target.homeAttention = null;
        target.homeHot = null;
        target.homeNew = null;
    }
}
