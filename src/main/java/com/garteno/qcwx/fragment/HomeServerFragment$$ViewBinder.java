/*
 * Looks up each of the seven views that HomeServerFragment binds, by resource id in the source,
 * and assigns it to the matching field of the target, cast to that field's type. unbind clears the
 * same seven fields to null.
 */
package com.garteno.qcwx.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;

public class HomeServerFragment$$ViewBinder<T extends HomeServerFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// If any id is missing from the source, findRequiredView raises an error that includes the
		// quoted field description. So every view listed here must exist in the layout.
		view = finder.findRequiredView(source, R.id.fragment_home_server_car_doctor_one_textView, "field 'carDoctorOneTextView'");
		target.carDoctorOneTextView = finder.castView(view, R.id.fragment_home_server_car_doctor_one_textView, "field 'carDoctorOneTextView'");
		view = finder.findRequiredView(source, R.id.fragment_home_server_car_doctor_two_textView, "field 'carDoctorTwoTextView'");
		target.carDoctorTwoTextView = finder.castView(view, R.id.fragment_home_server_car_doctor_two_textView, "field 'carDoctorTwoTextView'");
		view = finder.findRequiredView(source, R.id.fragment_home_server_home_server_one_textView, "field 'ServerOneTextView'");
		target.ServerOneTextView = finder.castView(view, R.id.fragment_home_server_home_server_one_textView, "field 'ServerOneTextView'");
		view = finder.findRequiredView(source, R.id.fragment_home_server_home_server_two_textView, "field 'ServerTwoTextView'");
		target.ServerTwoTextView = finder.castView(view, R.id.fragment_home_server_home_server_two_textView, "field 'ServerTwoTextView'");
		view = finder.findRequiredView(source, R.id.fragment_home_server_cell_phone_textView, "field 'phoneNumberTextView'");
		target.phoneNumberTextView = finder.castView(view, R.id.fragment_home_server_cell_phone_textView, "field 'phoneNumberTextView'");
		view = finder.findRequiredView(source, R.id.fragment_home_server_cell_phone_linearLayout, "field 'phoneNumberLinearLayout'");
		target.phoneNumberLinearLayout = finder.castView(view, R.id.fragment_home_server_cell_phone_linearLayout, "field 'phoneNumberLinearLayout'");
		// sv_wrap_server is the ScrollView that the fragment returns from injectContentView, so it
		// must be bound like the other fields.
		view = finder.findRequiredView(source, R.id.sv_wrap_server, "field 'sv_wrap_server'");
		target.sv_wrap_server = finder.castView(view, R.id.sv_wrap_server, "field 'sv_wrap_server'");
	}
	
	@Override
	public void unbind(final T target) {
		// Each field set in bind is cleared here, so the fragment keeps no view references after
		// unbind.
		target.carDoctorOneTextView = null;
		target.carDoctorTwoTextView = null;
		target.ServerOneTextView = null;
		target.ServerTwoTextView = null;
		target.phoneNumberTextView = null;
		target.phoneNumberLinearLayout = null;
		target.sv_wrap_server = null;
	}
}
