/*
 * Binds the question text field, the submit button, the root layout and the anonymity checkbox of
 * ReferToQuestionActivity by id. ButterKnife fails as soon as any one of them is missing from the
 * layout, and unbind sets all four fields back to null.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;
import com.garteno.qcwx.view.SafeguardEditText;

public class ReferToQuestionActivity$$ViewBinder<T extends com.garteno.qcwx.activity.ReferToQuestionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_refer_to_question_import_question_editText, "field 'importQuestionEditText'");
    target.importQuestionEditText = (SafeguardEditText) finder.castView(view, R.id.activity_refer_to_question_import_question_editText, "field 'importQuestionEditText'");
    view = finder.findRequiredView(source, R.id.activity_refer_to_question_commit_question_button, "field 'commitQuestionButton'");
    target.commitQuestionButton = (Button) finder.castView(view, R.id.activity_refer_to_question_commit_question_button, "field 'commitQuestionButton'");
    view = finder.findRequiredView(source, R.id.activity_refer_to_question, "field 'linearLayout'");
    target.linearLayout = (LinearLayout) finder.castView(view, R.id.activity_refer_to_question, "field 'linearLayout'");
    // The checkbox is bound like the other views. Its checked state is read only when the request
    // is built, not watched for changes.
    view = finder.findRequiredView(source, R.id.activity_refer_checkbox, "field 'checkBox'");
    target.checkBox = (CheckBox) finder.castView(view, R.id.activity_refer_checkbox, "field 'checkBox'");
  }

  /**
   * After unbind, any access through these fields finds null. Only code that runs while the views
   * are bound should use them.
   */
  @Override public void unbind(final T target) {
    target.importQuestionEditText = null;
    target.commitQuestionButton = null;
    target.linearLayout = null;
    target.checkBox = null;
  }
}
