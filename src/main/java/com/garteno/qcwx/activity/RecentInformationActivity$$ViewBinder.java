/*
 * Binds the pull-to-refresh list, the root layout and the custom toolbar of
 * RecentInformationActivity by id, with ButterKnife failing on any missing view. unbind nulls the
 * three fields.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;
import com.garteno.qcwx.view.CustomToolBar;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class RecentInformationActivity$$ViewBinder<T extends com.garteno.qcwx.activity.RecentInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.plv_refresh, "field 'plv_refresh'");
    target.plv_refresh = (PullToRefreshListView) finder.castView(view, R.id.plv_refresh, "field 'plv_refresh'");
    view = finder.findRequiredView(source, R.id.ll_frequently, "field 'll_frequently'");
    target.ll_frequently = (LinearLayout) finder.castView(view, R.id.ll_frequently, "field 'll_frequently'");
    // The view with id toolbar must be a CustomToolBar, or the cast step fails with the
    // "customToolBar" field name in its message.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'customToolBar'");
    target.customToolBar = (CustomToolBar) finder.castView(view, R.id.toolbar, "field 'customToolBar'");
  }

  @Override public void unbind(final T target) {
    target.plv_refresh = null;
    target.ll_frequently = null;
    target.customToolBar = null;
  }
}
