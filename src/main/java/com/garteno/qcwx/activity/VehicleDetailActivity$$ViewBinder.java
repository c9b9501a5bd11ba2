/*
 * Connects VehicleDetailActivity's thirteen view fields to views found by id in the source. These
 * are six edit texts for the car's details, the container layout, two row layouts, and the edit,
 * delete, confirm and cancel buttons. bind looks each one up and casts it to the field's type, and
 * unbind sets every field back to null.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;

public class VehicleDetailActivity$$ViewBinder<T extends VehicleDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking any of these ids fails at bind time instead of
   * leaving a null field; the quoted field name labels that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.car_numb_et, "field 'carNumbEt'");
    target.carNumbEt = finder.castView(view, R.id.car_numb_et, "field 'carNumbEt'");
    view = finder.findRequiredView(source, R.id.car_frame_numb_et, "field 'carFrameNumbEt'");
    target.carFrameNumbEt = finder.castView(view, R.id.car_frame_numb_et, "field 'carFrameNumbEt'");
    view = finder.findRequiredView(source, R.id.car_engine_numb_et, "field 'carEngineNumbEt'");
    target.carEngineNumbEt = finder.castView(view, R.id.car_engine_numb_et, "field 'carEngineNumbEt'");
    view = finder.findRequiredView(source, R.id.car_brand_et, "field 'carBrandEt'");
    target.carBrandEt = finder.castView(view, R.id.car_brand_et, "field 'carBrandEt'");
    view = finder.findRequiredView(source, R.id.car_file_numb_et, "field 'carFileNumbEt'");
    target.carFileNumbEt = finder.castView(view, R.id.car_file_numb_et, "field 'carFileNumbEt'");
    view = finder.findRequiredView(source, R.id.car_remark_et, "field 'carRemarkEt'");
    target.carRemarkEt = finder.castView(view, R.id.car_remark_et, "field 'carRemarkEt'");
    // groupLL is the layout the activity hands to its base class from injectContentView.
    view = finder.findRequiredView(source, R.id.car_all_ll, "field 'groupLL'");
    target.groupLL = finder.castView(view, R.id.car_all_ll, "field 'groupLL'");
    // The activity shows and hides these two row layouts to switch between view and edit modes.
    view = finder.findRequiredView(source, R.id.operation_ll, "field 'operationLL'");
    target.operationLL = finder.castView(view, R.id.operation_ll, "field 'operationLL'");
    view = finder.findRequiredView(source, R.id.edit_btn, "field 'editBtn'");
    target.editBtn = finder.castView(view, R.id.edit_btn, "field 'editBtn'");
    view = finder.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn'");
    target.deleteBtn = finder.castView(view, R.id.delete_btn, "field 'deleteBtn'");
    view = finder.findRequiredView(source, R.id.edit_operation_ll, "field 'editOperationLL'");
    target.editOperationLL = finder.castView(view, R.id.edit_operation_ll, "field 'editOperationLL'");
    view = finder.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn'");
    target.confirmBtn = finder.castView(view, R.id.confirm_btn, "field 'confirmBtn'");
    view = finder.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn'");
    target.cancelBtn = finder.castView(view, R.id.cancel_btn, "field 'cancelBtn'");
  }

  /**
   * Clearing the fields drops the activity's references to its views.
   */
  @Override public void unbind(T target) {
    target.carNumbEt = null;
    target.carFrameNumbEt = null;
    target.carEngineNumbEt = null;
    target.carBrandEt = null;
    target.carFileNumbEt = null;
    target.carRemarkEt = null;
    target.groupLL = null;
    target.operationLL = null;
    target.editBtn = null;
    target.deleteBtn = null;
    target.editOperationLL = null;
    target.confirmBtn = null;
    target.cancelBtn = null;
  }
}
