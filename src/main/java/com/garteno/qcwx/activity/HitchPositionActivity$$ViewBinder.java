/*
 * Binds the four views of the hitch position screen into fields of the target activity, and clears
 * them again in unbind. bind must run before the activity touches those fields.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;
import com.garteno.qcwx.view.CustomToolBar;

public class HitchPositionActivity$$ViewBinder<T extends HitchPositionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up by ID and cast to the field's type. The quoted field name is what
    // ButterKnife reports if the view is absent or of another type.
    view = finder.findRequiredView(source, R.id.activity_hitch_position_system_gridView, "field 'systemGridView'");
    target.systemGridView = finder.castView(view, R.id.activity_hitch_position_system_gridView, "field 'systemGridView'");
    view = finder.findRequiredView(source, R.id.hitch_position_system_tip, "field 'tip'");
    target.tip = finder.castView(view, R.id.hitch_position_system_tip, "field 'tip'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.hitch_position_linearLayout, "field 'hitchPositionLinearLayout'");
    target.hitchPositionLinearLayout = finder.castView(view, R.id.hitch_position_linearLayout, "field 'hitchPositionLinearLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views.
    target.systemGridView = null;
    target.tip = null;
    target.toolbar = null;
    target.hitchPositionLinearLayout = null;
  }
}
