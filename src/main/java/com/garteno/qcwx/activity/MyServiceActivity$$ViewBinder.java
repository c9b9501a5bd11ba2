/*
 * Looks up the pull-to-refresh list and the container layout of MyServiceActivity in the source
 * and assigns them to the activity's fields. findRequiredView raises an error naming the field
 * when an id is missing, so the layout must contain both views.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Finds and injects views in com.garteno.qcwx.activity.MyServiceActivity
 */
public class MyServiceActivity$$ViewBinder<T extends com.garteno.qcwx.activity.MyServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.plv_refresh, "field 'plv_refresh'");
    target.plv_refresh = (PullToRefreshListView) finder.castView(view, R.id.plv_refresh, "field 'plv_refresh'");
    view = (View) finder.findRequiredView(source, R.id.ll_my_service, "field 'll_my_service'");
    target.ll_my_service = (LinearLayout) finder.castView(view, R.id.ll_my_service, "field 'll_my_service'");
  }

  /**
   * Clears both fields so the activity holds no references to the views once they are released.
   */
  @Override public void unbind(T target) {
    target.plv_refresh = null;
    target.ll_my_service = null;
  }
}
