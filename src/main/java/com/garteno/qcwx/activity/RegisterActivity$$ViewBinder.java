/*
 * Copies the nine widgets of RegisterActivity from a layout source into the activity's
 * package-visible fields, and clears them again on unbind. bind looks up each view by resource id
 * with findRequiredView, then castView converts the found view to the type the field declares.
 * unbind sets the same nine fields to null. The two methods must name the same fields, or a widget
 * is left bound or never bound.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is whatever the Finder searches, for example the activity or a root view. The
   * single local view is reused for every lookup. Each field is independent, so the order of the
   * pairs does not matter. The quoted field text is the description passed along with each id when
   * a view is required or cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_register_code_Button, "field 'codeButton'");
    target.codeButton = finder.castView(view, R.id.activity_register_code_Button, "field 'codeButton'");
    view = finder.findRequiredView(source, R.id.activity_register_next_button, "field 'nextButton'");
    target.nextButton = finder.castView(view, R.id.activity_register_next_button, "field 'nextButton'");
    view = finder.findRequiredView(source, R.id.activity_register_no_receive_button, "field 'noReceiveButton'");
    target.noReceiveButton = finder.castView(view, R.id.activity_register_no_receive_button, "field 'noReceiveButton'");
    view = finder.findRequiredView(source, R.id.activity_register_user_agreement_button, "field 'userAgreementButton'");
    target.userAgreementButton = finder.castView(view, R.id.activity_register_user_agreement_button, "field 'userAgreementButton'");
    view = finder.findRequiredView(source, R.id.activity_register_code_editText, "field 'codeEditText'");
    target.codeEditText = finder.castView(view, R.id.activity_register_code_editText, "field 'codeEditText'");
    view = finder.findRequiredView(source, R.id.activity_register_id_editText, "field 'idEditText'");
    target.idEditText = finder.castView(view, R.id.activity_register_id_editText, "field 'idEditText'");
    view = finder.findRequiredView(source, R.id.activity_register_pw_editText, "field 'pwEditText'");
    target.pwEditText = finder.castView(view, R.id.activity_register_pw_editText, "field 'pwEditText'");
    view = finder.findRequiredView(source, R.id.activity_register_pw_again_editText, "field 'pwAgainEditText'");
    target.pwAgainEditText = finder.castView(view, R.id.activity_register_pw_again_editText, "field 'pwAgainEditText'");
    view = finder.findRequiredView(source, R.id.activity_register_read_checkBox, "field 'readCheckBox'");
    target.readCheckBox = finder.castView(view, R.id.activity_register_read_checkBox, "field 'readCheckBox'");
  }

  /**
   * Only the activity's references are dropped. The views themselves, and any click listeners
   * already set on them, are left as they are.
   */
  @Override public void unbind(T target) {
    target.codeButton = null;
    target.nextButton = null;
    target.noReceiveButton = null;
    target.userAgreementButton = null;
    target.codeEditText = null;
    target.idEditText = null;
    target.pwEditText = null;
    target.pwAgainEditText = null;
    target.readCheckBox = null;
  }
}
