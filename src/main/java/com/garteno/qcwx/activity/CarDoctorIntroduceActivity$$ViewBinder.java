/*
 * Binds the four text entries of the car-doctor introduction screen to the activity's fields by
 * resource id, and nulls the same four fields on unbind.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;

@SuppressWarnings("unchecked")
public class CarDoctorIntroduceActivity$$ViewBinder<T extends CarDoctorIntroduceActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is paired with a cast to TextView under the same id and field description,
        // so a missing or wrongly typed view is reported by field name.
        View view;
        view = (View) finder.findRequiredView(source, R.id.activity_car_doctor_introduce_organization_structure, "field 'organizationStructure'");
        target.organizationStructure = (TextView) finder.castView(view, R.id.activity_car_doctor_introduce_organization_structure, "field 'organizationStructure'");
        view = (View) finder.findRequiredView(source, R.id.activity_car_doctor_introduce_manage_method, "field 'manageMethod'");
        target.manageMethod = (TextView) finder.castView(view, R.id.activity_car_doctor_introduce_manage_method, "field 'manageMethod'");
        view = (View) finder.findRequiredView(source, R.id.activity_car_doctor_introduce_serve_constitution, "field 'serveConstitution'");
        target.serveConstitution = (TextView) finder.castView(view, R.id.activity_car_doctor_introduce_serve_constitution, "field 'serveConstitution'");
        view = (View) finder.findRequiredView(source, R.id.activity_car_doctor_introduce_physical_store_relevance, "field 'physicalStoreRelevance'");
        target.physicalStoreRelevance = (TextView) finder.castView(view, R.id.activity_car_doctor_introduce_physical_store_relevance, "field 'physicalStoreRelevance'");
    }

    /**
     * Clears the same four fields that bind set, after which the click handlers' views are no
     * longer held by the activity.
     */
    @Override
    public void unbind(T target) {
        target.organizationStructure = null;
        target.manageMethod = null;
        target.serveConstitution = null;
        target.physicalStoreRelevance = null;
    }

}
