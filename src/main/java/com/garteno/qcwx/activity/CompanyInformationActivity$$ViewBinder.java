/*
 * Wires fourteen views of the company information screen to the fields of
 * CompanyInformationActivity, and clears them again. bind looks up each id in source, checks that
 * the view exists and casts it to the field's type. A layout that lacks an id, or holds a view of
 * another type there, stops binding with an error that names the field. unbind sets every one of
 * those fields back to null so the activity no longer holds the views.
 */
package com.garteno.qcwx.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;

public class CompanyInformationActivity$$ViewBinder<T extends com.garteno.qcwx.activity.CompanyInformationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds a view by id and then casts it to the declared type of the target
   * field. The quoted text is used only in the error message when either step fails. No assignment
   * depends on another, so the order of the pairs carries no meaning.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_company_information_company_introduce_textView, "field 'companyIntroduceTextView'");
    target.companyIntroduceTextView = finder.castView(view, R.id.activity_company_information_company_introduce_textView, "field 'companyIntroduceTextView'");
    view = finder.findRequiredView(source, R.id.activity_company_information_ratingBar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.activity_company_information_ratingBar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.activity_company_information_level_textView, "field 'levelTextView'");
    target.levelTextView = finder.castView(view, R.id.activity_company_information_level_textView, "field 'levelTextView'");
    view = finder.findRequiredView(source, R.id.activity_company_information_telephone_textView, "field 'telephoneTextView'");
    target.telephoneTextView = finder.castView(view, R.id.activity_company_information_telephone_textView, "field 'telephoneTextView'");
    view = finder.findRequiredView(source, R.id.activity_company_information_rescue_phone_textView, "field 'rescuePhoneTextView'");
    target.rescuePhoneTextView = finder.castView(view, R.id.activity_company_information_rescue_phone_textView, "field 'rescuePhoneTextView'");
    view = finder.findRequiredView(source, R.id.activity_company_information_cost_textView, "field 'costTextView'");
    target.costTextView = finder.castView(view, R.id.activity_company_information_cost_textView, "field 'costTextView'");
    view = finder.findRequiredView(source, R.id.activity_company_information_manage_scope_textView, "field 'manageScopeTextView'");
    target.manageScopeTextView = finder.castView(view, R.id.activity_company_information_manage_scope_textView, "field 'manageScopeTextView'");
    view = finder.findRequiredView(source, R.id.activity_company_information_manage_special_textView, "field 'manageSpecialTextView'");
    target.manageSpecialTextView = finder.castView(view, R.id.activity_company_information_manage_special_textView, "field 'manageSpecialTextView'");
    view = finder.findRequiredView(source, R.id.activity_company_information_test_textView, "field 'testTextView'");
    target.testTextView = finder.castView(view, R.id.activity_company_information_test_textView, "field 'testTextView'");
    view = finder.findRequiredView(source, R.id.activity_company_information_appointment_service_button, "field 'appointmentServiceButton'");
    target.appointmentServiceButton = finder.castView(view, R.id.activity_company_information_appointment_service_button, "field 'appointmentServiceButton'");
    view = finder.findRequiredView(source, R.id.activity_company_information_favourable_exercise_button, "field 'favourableExerciseButton'");
    target.favourableExerciseButton = finder.castView(view, R.id.activity_company_information_favourable_exercise_button, "field 'favourableExerciseButton'");
    // The root layout bound here is what the activity returns from injectContentView, so it must
    // be present in the layout like the other views.
    view = finder.findRequiredView(source, R.id.activity_company_information, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.activity_company_information, "field 'relativeLayout'");
    view = finder.findRequiredView(source, R.id.activity_company_information_image, "field 'enterpriseImage'");
    target.enterpriseImage = finder.castView(view, R.id.activity_company_information_image, "field 'enterpriseImage'");
    // The activity later attaches a click listener to rl_dynamic that opens CompanyDynamicActivity
    // with the company id.
    view = finder.findRequiredView(source, R.id.rl_dynamic, "field 'rl_dynamic'");
    target.rl_dynamic = finder.castView(view, R.id.rl_dynamic, "field 'rl_dynamic'");
  }

  /**
   * This must mirror bind. Any field added there should be nulled here too, otherwise the activity
   * keeps a reference to that view after unbinding.
   */
  @Override public void unbind(T target) {
    target.companyIntroduceTextView = null;
    target.ratingBar = null;
    target.levelTextView = null;
    target.telephoneTextView = null;
    target.rescuePhoneTextView = null;
    target.costTextView = null;
    target.manageScopeTextView = null;
    target.manageSpecialTextView = null;
    target.testTextView = null;
    target.appointmentServiceButton = null;
    target.favourableExerciseButton = null;
    target.relativeLayout = null;
    target.enterpriseImage = null;
    target.rl_dynamic = null;
  }
}
