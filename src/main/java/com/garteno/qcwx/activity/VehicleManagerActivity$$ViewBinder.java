/*
 * Looks up the list and container views by id in the given source and stores them in the
 * activity's bound fields, casting each to its field type. findRequiredView fails if an id is
 * absent from the layout. unbind clears both fields so the activity stops referencing its views.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class VehicleManagerActivity$$ViewBinder<T extends VehicleManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.plv_refresh, "field 'vehicleListView'");
    target.vehicleListView = finder.<PullToRefreshListView>castView(view, R.id.plv_refresh, "field 'vehicleListView'");
    view = finder.findRequiredView(source, R.id.ll_vehicle_manager, "field 'vehicleManagerLl'");
    target.vehicleManagerLl = finder.<LinearLayout>castView(view, R.id.ll_vehicle_manager, "field 'vehicleManagerLl'");
  }

  @Override public void unbind(T target) {
    target.vehicleListView = null;
    target.vehicleManagerLl = null;
  }
}
