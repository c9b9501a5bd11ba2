/*
 * Binds the search box, search button, pull-to-refresh grid and root layout to the four matching
 * fields of EnterpriseWindowActivity. Binding fails with an error naming the field if an id is
 * missing or holds another view type, and unbind clears all four fields.
 */
package com.garteno.qcwx.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;

public class EnterpriseWindowActivity$$ViewBinder<T extends com.garteno.qcwx.activity.EnterpriseWindowActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_enterprise_window_search_editText, "field 'searchEditText'");
    target.searchEditText = finder.castView(view, R.id.activity_enterprise_window_search_editText, "field 'searchEditText'");
    view = finder.findRequiredView(source, R.id.activity_enterprise_window_search_button, "field 'searchButton'");
    target.searchButton = finder.castView(view, R.id.activity_enterprise_window_search_button, "field 'searchButton'");
    // The view at plv_refresh must be a PullToRefreshGridView, the type of the target field, or
    // the cast fails.
    view = finder.findRequiredView(source, R.id.plv_refresh, "field 'plv_refresh'");
    target.plv_refresh = finder.castView(view, R.id.plv_refresh, "field 'plv_refresh'");
    view = finder.findRequiredView(source, R.id.ll_frequently, "field 'll_frequently'");
    target.ll_frequently = finder.castView(view, R.id.ll_frequently, "field 'll_frequently'");
  }

  @Override public void unbind(T target) {
    target.searchEditText = null;
    target.searchButton = null;
    target.plv_refresh = null;
    target.ll_frequently = null;
  }
}
