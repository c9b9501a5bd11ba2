/*
 * Binds the forget-password screen's nine views to the matching fields of ForgetPasswordActivity.
 * bind looks up each view by its resource id in the source, then casts it to the field's type.
 * unbind clears the same nine fields. The quoted field name in each call is the label ButterKnife
 * puts in its error message when a required view is missing or has the wrong type.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;

        // findRequiredView fails at once if the id is not in the inflated layout, so a layout that
        // drops any of these ids breaks binding for the whole screen.
        view = finder.findRequiredView(source, R.id.activity_forget_pw_code_Button, "field 'codeButton'");
        target.codeButton = finder.castView(view, R.id.activity_forget_pw_code_Button, "field 'codeButton'");

        view = finder.findRequiredView(source, R.id.activity_forget_pw_sure_button, "field 'sureButton'");
        target.sureButton = finder.castView(view, R.id.activity_forget_pw_sure_button, "field 'sureButton'");

        view = finder.findRequiredView(source, R.id.activity_forget_pw_no_receive_button, "field 'noReceiveButton'");
        target.noReceiveButton = finder.castView(view, R.id.activity_forget_pw_no_receive_button, "field 'noReceiveButton'");

        view = finder.findRequiredView(source, R.id.activity_forget_pw_reset_button, "field 'resetButton'");
        target.resetButton = finder.castView(view, R.id.activity_forget_pw_reset_button, "field 'resetButton'");

        view = finder.findRequiredView(source, R.id.activity_forget_pw_code_editText, "field 'codeEditText'");
        target.codeEditText = finder.castView(view, R.id.activity_forget_pw_code_editText, "field 'codeEditText'");

        view = finder.findRequiredView(source, R.id.activity_forget_pw_id_editText, "field 'idEditText'");
        target.idEditText = finder.castView(view, R.id.activity_forget_pw_id_editText, "field 'idEditText'");

        view = finder.findRequiredView(source, R.id.activity_forget_pw_pw_editText, "field 'pwEditText'");
        target.pwEditText = finder.castView(view, R.id.activity_forget_pw_pw_editText, "field 'pwEditText'");

        view = finder.findRequiredView(source, R.id.activity_forget_pw_pw_again_editText, "field 'pwAgainEditText'");
        target.pwAgainEditText = finder.castView(view, R.id.activity_forget_pw_pw_again_editText, "field 'pwAgainEditText'");

        // parentLayout is declared as a plain View, so the found view is assigned as is, with no
        // castView step.
        view = finder.findRequiredView(source, R.id.activity_forget_pw_Layout, "field 'parentLayout'");
        target.parentLayout = view;
    }

    /**
     * Must clear every field that bind sets, so the activity keeps no views after unbinding; a
     * field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.codeButton = null;

        target.sureButton = null;

        target.noReceiveButton = null;

        target.resetButton = null;

        target.codeEditText = null;

        target.idEditText = null;

        target.pwEditText = null;

        target.pwAgainEditText = null;

        target.parentLayout = null;
    }
}
