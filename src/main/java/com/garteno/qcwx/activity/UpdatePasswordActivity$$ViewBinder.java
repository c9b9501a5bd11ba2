/*
 * Binds five views of the password change screen onto UpdatePasswordActivity fields by resource id
 * through ButterKnife's Finder, which fails on a missing required view. unbind nulls the same five
 * fields.
 */
package com.garteno.qcwx.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;

public class UpdatePasswordActivity$$ViewBinder<T extends com.garteno.qcwx.activity.UpdatePasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is followed by a cast to the field's declared type. The quoted description appears
   * only in the error when a view is missing or has the wrong type.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_update_password_old_editText, "field 'oldPwEditText'");
    target.oldPwEditText = finder.castView(view, R.id.activity_update_password_old_editText, "field 'oldPwEditText'");
    view = finder.findRequiredView(source, R.id.activity_update_password_new_editText, "field 'newPwEditText'");
    target.newPwEditText = finder.castView(view, R.id.activity_update_password_new_editText, "field 'newPwEditText'");
    view = finder.findRequiredView(source, R.id.activity_update_password_again_editText, "field 'againPwEditText'");
    target.againPwEditText = finder.castView(view, R.id.activity_update_password_again_editText, "field 'againPwEditText'");
    view = finder.findRequiredView(source, R.id.activity_update_password_sure_button, "field 'countersignButton'");
    target.countersignButton = finder.castView(view, R.id.activity_update_password_sure_button, "field 'countersignButton'");
    view = finder.findRequiredView(source, R.id.ll_update_psd, "field 'll_update_psd'");
    target.ll_update_psd = finder.castView(view, R.id.ll_update_psd, "field 'll_update_psd'");
  }

  /**
   * Every field set in bind is cleared here so the activity drops its view references; any field
   * added to bind needs a matching line.
   */
  @Override public void unbind(T target) {
    target.oldPwEditText = null;
    target.newPwEditText = null;
    target.againPwEditText = null;
    target.countersignButton = null;
    target.ll_update_psd = null;
  }
}
