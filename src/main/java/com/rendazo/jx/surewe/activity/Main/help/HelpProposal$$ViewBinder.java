/*
 * ButterKnife binder for HelpProposal: bind finds three required views by id in source (the
 * add_content EditText, the btn_proposal Button and the listproposal ListView), casts each and
 * assigns it to the matching target field.
 */
package com.rendazo.jx.surewe.activity.Main.help;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.rendazo.jx.surewe.R;

public class HelpProposal$$ViewBinder<T extends HelpProposal> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.add_content, "field 'addContent'");
    target.addContent = finder.castView(view, R.id.add_content, "field 'addContent'");
    view = finder.findRequiredView(source, R.id.btn_proposal, "field 'btnProposal'");
    target.btnProposal = finder.castView(view, R.id.btn_proposal, "field 'btnProposal'");
    view = finder.findRequiredView(source, R.id.listproposal, "field 'listproposal'");
    target.listproposal = finder.castView(view, R.id.listproposal, "field 'listproposal'");
  }

  /**
   * Nulls all three fields so the target stops holding the views once unbound.
   */
  @Override public void unbind(T target) {
    target.addContent = null;
    target.btnProposal = null;
    target.listproposal = null;
  }
}
