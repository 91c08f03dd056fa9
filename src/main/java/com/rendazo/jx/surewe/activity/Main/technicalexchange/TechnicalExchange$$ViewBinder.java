/*
 * Wires the seven @Bind fields of TechnicalExchange to views in its layout and releases them
 * again. ButterKnife.bind(this) in the activity leads to bind. For each field, bind asks the
 * finder for the required view by resource id and casts it to the field's declared type. The
 * quoted field name labels the error raised when a view is absent or of the wrong type. unbind
 * sets the same fields back to null.
 */
package com.rendazo.jx.surewe.activity.Main.technicalexchange;

import android.view.View;

public class TechnicalExchange$$ViewBinder<T extends TechnicalExchange> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each field is looked up and cast on its own, so the order of these pairs does not
        // matter. Every id must exist in the source view tree.
        view = finder.findRequiredView(source, com.rendazo.jx.surewe.R.id.rg, "field 'rg'");
        target.rg = finder.castView(view, com.rendazo.jx.surewe.R.id.rg, "field 'rg'");
        view = finder.findRequiredView(source, com.rendazo.jx.surewe.R.id.list_jiaoliu, "field 'listJiaoliu'");
        target.listJiaoliu = finder.castView(view, com.rendazo.jx.surewe.R.id.list_jiaoliu, "field 'listJiaoliu'");
        view = finder.findRequiredView(source, com.rendazo.jx.surewe.R.id.fault_query, "field 'faultQuery'");
        target.faultQuery = finder.castView(view, com.rendazo.jx.surewe.R.id.fault_query, "field 'faultQuery'");
        view = finder.findRequiredView(source, com.rendazo.jx.surewe.R.id.btn_fault_query, "field 'btnFaultQuery'");
        target.btnFaultQuery = finder.castView(view, com.rendazo.jx.surewe.R.id.btn_fault_query, "field 'btnFaultQuery'");
        view = finder.findRequiredView(source, com.rendazo.jx.surewe.R.id.home_attention, "field 'homeAttention'");
        target.homeAttention = finder.castView(view, com.rendazo.jx.surewe.R.id.home_attention, "field 'homeAttention'");
        view = finder.findRequiredView(source, com.rendazo.jx.surewe.R.id.home_hot, "field 'homeHot'");
        target.homeHot = finder.castView(view, com.rendazo.jx.surewe.R.id.home_hot, "field 'homeHot'");
        view = finder.findRequiredView(source, com.rendazo.jx.surewe.R.id.home_new, "field 'homeNew'");
        target.homeNew = finder.castView(view, com.rendazo.jx.surewe.R.id.home_new, "field 'homeNew'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind filled, so the activity keeps no view references
        // after unbinding.
        target.rg = null;
        target.listJiaoliu = null;
        target.faultQuery = null;
        target.btnFaultQuery = null;
        target.homeAttention = null;
        target.homeHot = null;
        target.homeNew = null;
    }
}
