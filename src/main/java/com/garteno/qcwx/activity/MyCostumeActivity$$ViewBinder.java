/*
 * Assigns the pull-to-refresh list and its container in MyCostumeActivity's layout to its fields,
 * and clears them on unbind.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MyCostumeActivity$$ViewBinder<T extends com.garteno.qcwx.activity.MyCostumeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a mismatched view type is reported with the field name when bind runs.
    view = finder.findRequiredView(source, R.id.plv_refresh, "field 'plv_refresh'");
    target.plv_refresh = (PullToRefreshListView) finder.castView(view, R.id.plv_refresh, "field 'plv_refresh'");
    view = finder.findRequiredView(source, R.id.plv_refresh_linearLayout, "field 'linearLayout'");
    target.linearLayout = (LinearLayout) finder.castView(view, R.id.plv_refresh_linearLayout, "field 'linearLayout'");
  }

  @Override public void unbind(T target) {
    target.plv_refresh = null;
    target.linearLayout = null;
  }
}
