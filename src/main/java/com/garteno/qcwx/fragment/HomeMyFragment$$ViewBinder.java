/*
 * Connects each view field of a HomeMyFragment to its widget in the inflated layout, and later
 * clears those fields again. bind looks up every id through the finder, casts the found view to
 * the field's type and stores it on the target. If a view is missing or has the wrong type, bind
 * fails and names the field. unbind sets the same fifteen fields back to null. bind must run
 * before the fragment touches any of these fields, and unbind once its views are gone.
 */
package com.garteno.qcwx.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;
import com.garteno.qcwx.view.CustomToolBar;

/**
 * T is bounded by HomeMyFragment, so the same binder serves the fragment and any subclass of it.
 * The fields it writes must stay non-private for these assignments to compile.
 */
public class HomeMyFragment$$ViewBinder<T extends HomeMyFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView takes the source, the id and a description that only goes into its
        // error message. castView then casts the result, reusing the id and description if the
        // cast fails. A layout without fragment_home_my_head_imageView therefore stops binding
        // here instead of leaving headImageView null.
        target.headImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_home_my_head_imageView, "field 'headImageView'"), R.id.fragment_home_my_head_imageView, "field 'headImageView'");
        target.nameTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_home_my_name_textView, "field 'nameTextView'"), R.id.fragment_home_my_name_textView, "field 'nameTextView'");
        target.insiderGradeTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_home_my_insider_grade_textView, "field 'insiderGradeTextView'"), R.id.fragment_home_my_insider_grade_textView, "field 'insiderGradeTextView'");
        target.vehicleManagerTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_home_my_vehicle_manager_textView, "field 'vehicleManagerTextView'"), R.id.fragment_home_my_vehicle_manager_textView, "field 'vehicleManagerTextView'");
        target.myRepairTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_home_my_my_repair_textView, "field 'myRepairTextView'"), R.id.fragment_home_my_my_repair_textView, "field 'myRepairTextView'");
        target.myAppointmentTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_home_my_my_appointment_textView, "field 'myAppointmentTextView'"), R.id.fragment_home_my_my_appointment_textView, "field 'myAppointmentTextView'");
        target.myConsultTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_home_my_my_consult_textView, "field 'myConsultTextView'"), R.id.fragment_home_my_my_consult_textView, "field 'myConsultTextView'");
        target.myCouponTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_home_my_my_coupon_textView, "field 'myCouponTextView'"), R.id.fragment_home_my_my_coupon_textView, "field 'myCouponTextView'");
        target.myOrderTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_home_my_my_order_textView, "field 'myOrderTextView'"), R.id.fragment_home_my_my_order_textView, "field 'myOrderTextView'");
        target.updatePasswordTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_home_my_update_password_textView, "field 'updatePasswordTextView'"), R.id.fragment_home_my_update_password_textView, "field 'updatePasswordTextView'");
        target.bowOutTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_home_my_bow_out_textView, "field 'bowOutTextView'"), R.id.fragment_home_my_bow_out_textView, "field 'bowOutTextView'");
        // These two ids lack the fragment_home_my_ prefix but follow the same rule: each must
        // exist in the layout as a TextView.
        target.Safeguard = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.Safeguard, "field 'Safeguard'"), R.id.Safeguard, "field 'Safeguard'");
        target.shopping_car = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.shopping_car, "field 'shopping_car'"), R.id.shopping_car, "field 'shopping_car'");
        // The toolbar view in the layout must be a CustomToolBar, or the cast fails.
        target.toolbar = (CustomToolBar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        // The fragment returns this container from injectContentView, so that method yields null
        // until bind has run.
        target.ll_inject_my = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_inject_my, "field 'll_inject_my'"), R.id.ll_inject_my, "field 'll_inject_my'");
    }

    /**
     * Clearing the fields lets the destroyed view tree be collected while the fragment object
     * lives on. A field added to bind also has to be cleared here.
     */
    @Override
    public void unbind(T target) {
        target.headImageView = null;
        target.nameTextView = null;
        target.insiderGradeTextView = null;
        target.vehicleManagerTextView = null;
        target.myRepairTextView = null;
        target.myAppointmentTextView = null;
        target.myConsultTextView = null;
        target.myCouponTextView = null;
        target.myOrderTextView = null;
        target.updatePasswordTextView = null;
        target.bowOutTextView = null;
        target.Safeguard = null;
        target.shopping_car = null;
        target.toolbar = null;
        target.ll_inject_my = null;
    }
}
