/*
 * Copies the nine views of RepairDetailActivity from a layout source into its fields and clears
 * them on unbind. bind looks up each id with findRequiredView and converts the result with
 * castView to the field's type: eight TextViews for the repair record and the LinearLayout the
 * activity returns from injectContentView. unbind nulls the same nine fields. Both methods must
 * list the same fields.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;

public class RepairDetailActivity$$ViewBinder<T extends RepairDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for each lookup. The quoted field text is the description
   * passed along with each id when a view is required or cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_repair_note_number, "field 'noteTextView'");
    target.noteTextView = finder.castView(view, R.id.activity_repair_note_number, "field 'noteTextView'");
    view = finder.findRequiredView(source, R.id.activity_repair_date, "field 'dateTextView'");
    target.dateTextView = finder.castView(view, R.id.activity_repair_date, "field 'dateTextView'");
    view = finder.findRequiredView(source, R.id.activity_repair_company, "field 'companyTextView'");
    target.companyTextView = finder.castView(view, R.id.activity_repair_company, "field 'companyTextView'");
    view = finder.findRequiredView(source, R.id.activity_repair_telephone, "field 'telephoneTextView'");
    target.telephoneTextView = finder.castView(view, R.id.activity_repair_telephone, "field 'telephoneTextView'");
    view = finder.findRequiredView(source, R.id.activity_repair_address, "field 'addressTextView'");
    target.addressTextView = finder.castView(view, R.id.activity_repair_address, "field 'addressTextView'");
    view = finder.findRequiredView(source, R.id.activity_repair_mobile, "field 'mobileTextView'");
    target.mobileTextView = finder.castView(view, R.id.activity_repair_mobile, "field 'mobileTextView'");
    view = finder.findRequiredView(source, R.id.activity_repair_car_number, "field 'carNumTextView'");
    target.carNumTextView = finder.castView(view, R.id.activity_repair_car_number, "field 'carNumTextView'");
    view = finder.findRequiredView(source, R.id.activity_repair_type, "field 'typeTextView'");
    target.typeTextView = finder.castView(view, R.id.activity_repair_type, "field 'typeTextView'");
    view = finder.findRequiredView(source, R.id.activity_repair_layout, "field 'linearlayout'");
    target.linearlayout = finder.castView(view, R.id.activity_repair_layout, "field 'linearlayout'");
  }

  /**
   * Only the activity's references are cleared; the views are not changed.
   */
  @Override public void unbind(T target) {
    target.noteTextView = null;
    target.dateTextView = null;
    target.companyTextView = null;
    target.telephoneTextView = null;
    target.addressTextView = null;
    target.mobileTextView = null;
    target.carNumTextView = null;
    target.typeTextView = null;
    target.linearlayout = null;
  }
}
