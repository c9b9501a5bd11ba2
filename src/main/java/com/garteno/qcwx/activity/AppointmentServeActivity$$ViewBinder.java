/*
 * Looks up each view the appointment screen uses by its resource id and stores it in the matching
 * field of the activity, then clears those fields on unbind. bind runs eight lookups in a fixed
 * order. Each findRequiredView and castView pair uses the same id and the same field description,
 * so an error message names the field whose view was missing or had the wrong type. unbind nulls
 * the same eight fields, so the activity no longer holds the views.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;
import com.garteno.qcwx.view.CustomSpinnerOption;
import com.garteno.qcwx.view.SafeguardEditText;

@SuppressWarnings("unchecked")
public class AppointmentServeActivity$$ViewBinder<T extends AppointmentServeActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // view is reused as a scratch holder for every lookup, and each found view is cast into
        // its typed field before the next lookup overwrites it.
        View view;
        view = (View) finder.findRequiredView(source, R.id.activity_appointment_serve_car_number, "field 'carNumber'");
        target.carNumber = (TextView) finder.castView(view, R.id.activity_appointment_serve_car_number, "field 'carNumber'");
        view = (View) finder.findRequiredView(source, R.id.activity_appointment_serve_phone_number, "field 'phoneNumber'");
        target.phoneNumber = (TextView) finder.castView(view, R.id.activity_appointment_serve_phone_number, "field 'phoneNumber'");
        view = (View) finder.findRequiredView(source, R.id.activity_appointment_serve_verification_code, "field 'verificationCodeEditText'");
        target.verificationCodeEditText = (EditText) finder.castView(view, R.id.activity_appointment_serve_verification_code, "field 'verificationCodeEditText'");
        view = (View) finder.findRequiredView(source, R.id.activity_appointment_serve_verification_code_button, "field 'verificationCodeButton'");
        target.verificationCodeButton = (Button) finder.castView(view, R.id.activity_appointment_serve_verification_code_button, "field 'verificationCodeButton'");
        view = (View) finder.findRequiredView(source, R.id.activity_appointment_serve_sure_appointment, "field 'sureAppointment'");
        target.sureAppointment = (Button) finder.castView(view, R.id.activity_appointment_serve_sure_appointment, "field 'sureAppointment'");
        view = (View) finder.findRequiredView(source, R.id.activity_appointment_serve_appointment_content, "field 'appointmentContent'");
        // castView checks the found view against the field's own view class, here the app's
        // CustomSpinnerOption, so a layout that puts a different widget under this id fails at
        // bind time instead of later.
        target.appointmentContent = (CustomSpinnerOption) finder.castView(view, R.id.activity_appointment_serve_appointment_content, "field 'appointmentContent'");
        view = (View) finder.findRequiredView(source, R.id.activity_appointment_serve_remark, "field 'remarkEditText'");
        target.remarkEditText = (SafeguardEditText) finder.castView(view, R.id.activity_appointment_serve_remark, "field 'remarkEditText'");
        view = (View) finder.findRequiredView(source, R.id.ll_appoint_serve, "field 'll_appoint_serve'");
        target.ll_appoint_serve = (LinearLayout) finder.castView(view, R.id.ll_appoint_serve, "field 'll_appoint_serve'");
    }

    /**
     * Clears exactly the fields that bind set, so after unbind any use of these fields in the
     * activity sees null.
     */
    @Override
    public void unbind(T target) {
        target.carNumber = null;
        target.phoneNumber = null;
        target.verificationCodeEditText = null;
        target.verificationCodeButton = null;
        target.sureAppointment = null;
        target.appointmentContent = null;
        target.remarkEditText = null;
        target.ll_appoint_serve = null;
    }

}
