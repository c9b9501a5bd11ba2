/*
 * Connects LoginActivity's two input fields, two buttons, checkbox and root layout to their layout
 * ids, and clears them on unbind.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is found with findRequiredView, which throws naming the quoted field when its id is
   * absent, and then cast by castView to the field's declared type, such as EditText or Button.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_login_id_editText, "field 'idEditText'");
    target.idEditText = finder.castView(view, R.id.activity_login_id_editText, "field 'idEditText'");
    view = finder.findRequiredView(source, R.id.activity_login_pw_editText, "field 'pwEditText'");
    target.pwEditText = finder.castView(view, R.id.activity_login_pw_editText, "field 'pwEditText'");
    view = finder.findRequiredView(source, R.id.activity_login_forget_button, "field 'forgetButton'");
    target.forgetButton = finder.castView(view, R.id.activity_login_forget_button, "field 'forgetButton'");
    view = finder.findRequiredView(source, R.id.activity_login_login_button, "field 'loginButton'");
    target.loginButton = finder.castView(view, R.id.activity_login_login_button, "field 'loginButton'");
    view = finder.findRequiredView(source, R.id.activity_login_checkbox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.activity_login_checkbox, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.ll_login, "field 'll_login'");
    target.ll_login = finder.castView(view, R.id.ll_login, "field 'll_login'");
  }

  /**
   * Nulls all six bound fields so the activity stops referencing its views; code running after
   * unbind sees null for each of them.
   */
  @Override public void unbind(T target) {
    target.idEditText = null;
    target.pwEditText = null;
    target.forgetButton = null;
    target.loginButton = null;
    target.checkBox = null;
    target.ll_login = null;
  }
}
