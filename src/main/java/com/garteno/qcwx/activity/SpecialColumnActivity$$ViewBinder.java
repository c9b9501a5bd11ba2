/*
 * Fills the eight view fields of a SpecialColumnActivity from a view hierarchy and clears them
 * again. bind asks the ButterKnife Finder for each required view by resource id and casts it to
 * the field's type. unbind sets the same fields back to null, so the two methods must list the
 * same fields.
 */
package com.garteno.qcwx.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;

public class SpecialColumnActivity$$ViewBinder<T extends SpecialColumnActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup pairs findRequiredView with castView for one id, and the string names the field so
   * that a missing or wrongly typed view can be reported against it. The source is whatever
   * hierarchy the Finder searches. The toolbar and container are found under the ids toolbar and
   * ll_spectical, which are not prefixed for this screen.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_special_column_consult_red_imageView, "field 'consultRedImageView'");
    target.consultRedImageView = finder.castView(view, R.id.activity_special_column_consult_red_imageView, "field 'consultRedImageView'");
    view = finder.findRequiredView(source, R.id.activity_special_column_consult_blue_imageView, "field 'consultBlueImageView'");
    target.consultBlueImageView = finder.castView(view, R.id.activity_special_column_consult_blue_imageView, "field 'consultBlueImageView'");
    view = finder.findRequiredView(source, R.id.activity_special_column_introduce_textView, "field 'introduceTextView'");
    target.introduceTextView = finder.castView(view, R.id.activity_special_column_introduce_textView, "field 'introduceTextView'");
    view = finder.findRequiredView(source, R.id.activity_special_column_frequently_questions_textView, "field 'frequentlyQuestionsTextView'");
    target.frequentlyQuestionsTextView = finder.castView(view, R.id.activity_special_column_frequently_questions_textView, "field 'frequentlyQuestionsTextView'");
    view = finder.findRequiredView(source, R.id.activity_special_column_general_textView, "field 'generalTextView'");
    target.generalTextView = finder.castView(view, R.id.activity_special_column_general_textView, "field 'generalTextView'");
    view = finder.findRequiredView(source, R.id.activity_special_column_question_textView, "field 'questionTextView'");
    target.questionTextView = finder.castView(view, R.id.activity_special_column_question_textView, "field 'questionTextView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'customToolBar'");
    target.customToolBar = finder.castView(view, R.id.toolbar, "field 'customToolBar'");
    view = finder.findRequiredView(source, R.id.ll_spectical, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.ll_spectical, "field 'linearLayout'");
  }

  /**
   * Drops every reference bind stored, so the activity no longer holds its views after unbinding.
   * Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.consultRedImageView = null;
    target.consultBlueImageView = null;
    target.introduceTextView = null;
    target.frequentlyQuestionsTextView = null;
    target.generalTextView = null;
    target.questionTextView = null;
    target.customToolBar = null;
    target.linearLayout = null;
  }
}
