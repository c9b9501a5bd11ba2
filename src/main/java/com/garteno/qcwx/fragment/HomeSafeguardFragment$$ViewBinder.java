/*
 * Looks up each view that HomeSafeguardFragment binds, by resource id in the source, and stores it
 * in the matching field of the target. unbind clears the same six fields to null.
 */
package com.garteno.qcwx.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;
import com.garteno.qcwx.view.CustomSpinnerSingle;
import com.garteno.qcwx.view.SafeguardEditText;

public class HomeSafeguardFragment$$ViewBinder<T extends HomeSafeguardFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The description string names the field. findRequiredView uses it in the error it raises
		// when the id is not found in the source.
		view = finder.findRequiredView(source, R.id.fragment_home_safeguard_gridView, "field 'addPhotoGridView'");
		target.addPhotoGridView = finder.castView(view, R.id.fragment_home_safeguard_gridView, "field 'addPhotoGridView'");
		// layout is declared as a plain View, so it is assigned without a castView call.
		view = finder.findRequiredView(source, R.id.fragment_home_safeguard_Layout, "field 'layout'");
		target.layout = view;
		view = finder.findRequiredView(source, R.id.fragment_home_safeguard_commit_button, "field 'commitButton'");
		target.commitButton = finder.castView(view, R.id.fragment_home_safeguard_commit_button, "field 'commitButton'");
		view = finder.findRequiredView(source, R.id.fragment_home_safeguard_editText, "field 'safeguardEditText'");
		target.safeguardEditText = finder.castView(view, R.id.fragment_home_safeguard_editText, "field 'safeguardEditText'");
		view = finder.findRequiredView(source, R.id.ll_safeguard, "field 'll_safeguard'");
		target.ll_safeguard = finder.castView(view, R.id.ll_safeguard, "field 'll_safeguard'");
		view = finder.findRequiredView(source, R.id.fragment_home_safeguard_spinner, "field 'companySpinner'");
		target.companySpinner = finder.castView(view, R.id.fragment_home_safeguard_spinner, "field 'companySpinner'");
	}
	
	@Override
	public void unbind(final T target) {
		// The fields cleared here match the fields set in bind, one for one, so no bound view
		// stays referenced after unbind.
		target.addPhotoGridView = null;
		target.layout = null;
		target.commitButton = null;
		target.safeguardEditText = null;
		target.ll_safeguard = null;
		target.companySpinner = null;
	}
}
