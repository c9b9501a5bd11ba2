/*
 * Binds the views of PersonalDataActivity by id and clears them again. bind looks up each of the
 * 18 required views in source, casts it to its field's type and stores it on the target. unbind
 * sets the same 18 fields back to null. The two methods must stay in step: a field added to one
 * needs a matching line in the other.
 */
package com.garteno.qcwx.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;

public class PersonalDataActivity$$ViewBinder<T extends com.garteno.qcwx.activity.PersonalDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id constants come from the activity's @Bind annotations. Renaming or retyping a field
    // there means changing both the id and the description here.
    view = finder.findRequiredView(source, R.id.personal_data_card, "field 'cardTextView'");
    target.cardTextView = finder.castView(view, R.id.personal_data_card, "field 'cardTextView'");
    view = finder.findRequiredView(source, R.id.personal_data_user_name, "field 'userNameTextView'");
    target.userNameTextView = finder.castView(view, R.id.personal_data_user_name, "field 'userNameTextView'");
    view = finder.findRequiredView(source, R.id.personal_data_car_num, "field 'carNumTextView'");
    target.carNumTextView = finder.castView(view, R.id.personal_data_car_num, "field 'carNumTextView'");
    view = finder.findRequiredView(source, R.id.personal_data_man, "field 'manRadioButton'");
    target.manRadioButton = finder.castView(view, R.id.personal_data_man, "field 'manRadioButton'");
    view = finder.findRequiredView(source, R.id.personal_data_woman, "field 'womanRadioButton'");
    target.womanRadioButton = finder.castView(view, R.id.personal_data_woman, "field 'womanRadioButton'");
    view = finder.findRequiredView(source, R.id.personal_data_cancle, "field 'cancelButton'");
    target.cancelButton = finder.castView(view, R.id.personal_data_cancle, "field 'cancelButton'");
    view = finder.findRequiredView(source, R.id.personal_data_submit, "field 'submitButton'");
    target.submitButton = finder.castView(view, R.id.personal_data_submit, "field 'submitButton'");
    view = finder.findRequiredView(source, R.id.personal_data_time, "field 'timeTextView'");
    target.timeTextView = finder.castView(view, R.id.personal_data_time, "field 'timeTextView'");
    view = finder.findRequiredView(source, R.id.personal_data_head, "field 'headImageView'");
    target.headImageView = finder.castView(view, R.id.personal_data_head, "field 'headImageView'");
    view = finder.findRequiredView(source, R.id.personal_data_head_image_rl, "field 'headImageRL'");
    target.headImageRL = finder.castView(view, R.id.personal_data_head_image_rl, "field 'headImageRL'");
    view = finder.findRequiredView(source, R.id.personal_data_location_rl, "field 'locationRL'");
    target.locationRL = finder.castView(view, R.id.personal_data_location_rl, "field 'locationRL'");
    view = finder.findRequiredView(source, R.id.personal_data_time_rl, "field 'timeRL'");
    target.timeRL = finder.castView(view, R.id.personal_data_time_rl, "field 'timeRL'");
    view = finder.findRequiredView(source, R.id.personal_data_location, "field 'locationTv'");
    target.locationTv = finder.castView(view, R.id.personal_data_location, "field 'locationTv'");
    view = finder.findRequiredView(source, R.id.personal_data_brand_rl, "field 'brandRL'");
    target.brandRL = finder.castView(view, R.id.personal_data_brand_rl, "field 'brandRL'");
    view = finder.findRequiredView(source, R.id.personal_data_brand, "field 'brandTextView'");
    target.brandTextView = finder.castView(view, R.id.personal_data_brand, "field 'brandTextView'");
    view = finder.findRequiredView(source, R.id.personal_data_name_et, "field 'nameEt'");
    target.nameEt = finder.castView(view, R.id.personal_data_name_et, "field 'nameEt'");
    view = finder.findRequiredView(source, R.id.personal_data_ll, "field 'parentLinearLayout'");
    target.parentLinearLayout = finder.castView(view, R.id.personal_data_ll, "field 'parentLinearLayout'");
    // scrollView is bound last. The activity returns it from injectContentView, so it is only
    // usable after this method has run.
    view = finder.findRequiredView(source, R.id.sv_personal_data, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.sv_personal_data, "field 'scrollView'");
  }

  @Override
  public void unbind(T target) {
    target.cardTextView = null;
    target.userNameTextView = null;
    target.carNumTextView = null;
    target.manRadioButton = null;
    target.womanRadioButton = null;
    target.cancelButton = null;
    target.submitButton = null;
    target.timeTextView = null;
    target.headImageView = null;
    target.headImageRL = null;
    target.locationRL = null;
    target.timeRL = null;
    target.locationTv = null;
    target.brandRL = null;
    target.brandTextView = null;
    target.nameEt = null;
    target.parentLinearLayout = null;
    target.scrollView = null;
  }
}
