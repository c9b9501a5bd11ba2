/*
 * Binds eight views of the add-car form, five text inputs, two buttons and the outer container,
 * into AddCarActivity's fields through ButterKnife's finder, and clears them again on unbind. Bind
 * and unbind cover the same fields in the same order, so a field added to one must also be added
 * to the other.
 */
package com.garteno.qcwx.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;

public class AddCarActivity$$ViewBinder<T extends com.garteno.qcwx.activity.AddCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so an id missing from the layout makes findRequiredView fail, and
    // the quoted field name appears in that error.
    view = finder.findRequiredView(source, R.id.car_numb_et, "field 'carNumbEt'");
    target.carNumbEt = finder.castView(view, R.id.car_numb_et, "field 'carNumbEt'");
    view = finder.findRequiredView(source, R.id.car_frame_numb_et, "field 'carFrameNumbEt'");
    target.carFrameNumbEt = finder.castView(view, R.id.car_frame_numb_et, "field 'carFrameNumbEt'");
    view = finder.findRequiredView(source, R.id.car_engine_numb_et, "field 'carEngineNumbEt'");
    target.carEngineNumbEt = finder.castView(view, R.id.car_engine_numb_et, "field 'carEngineNumbEt'");
    view = finder.findRequiredView(source, R.id.car_brand_et, "field 'carBrandEt'");
    target.carBrandEt = finder.castView(view, R.id.car_brand_et, "field 'carBrandEt'");
    view = finder.findRequiredView(source, R.id.car_remark_et, "field 'carRemarkEt'");
    target.carRemarkEt = finder.castView(view, R.id.car_remark_et, "field 'carRemarkEt'");
    view = finder.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn'");
    target.confirmBtn = finder.castView(view, R.id.confirm_btn, "field 'confirmBtn'");
    view = finder.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn'");
    target.cancelBtn = finder.castView(view, R.id.cancel_btn, "field 'cancelBtn'");
    // The car_all_ll container becomes groupLL, which the activity returns from injectContentView.
    view = finder.findRequiredView(source, R.id.car_all_ll, "field 'groupLL'");
    target.groupLL = finder.castView(view, R.id.car_all_ll, "field 'groupLL'");
  }

  /**
   * Dropping the references keeps the unbound activity from holding on to its views.
   */
  @Override public void unbind(T target) {
    target.carNumbEt = null;
    target.carFrameNumbEt = null;
    target.carEngineNumbEt = null;
    target.carBrandEt = null;
    target.carRemarkEt = null;
    target.confirmBtn = null;
    target.cancelBtn = null;
    target.groupLL = null;
  }
}
