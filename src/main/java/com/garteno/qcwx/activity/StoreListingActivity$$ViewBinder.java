/*
 * Binds the toolbar, the pull-to-refresh list and the container of a StoreListingActivity by
 * resource id, casting each view to its field's type. unbind resets the same three fields to null.
 */
package com.garteno.qcwx.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;

public class StoreListingActivity$$ViewBinder<T extends StoreListingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The ids toolbar, plv_refresh and ll_eval must all exist in the searched hierarchy, or
   * findRequiredView fails for that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'customToolBar'");
    target.customToolBar = finder.castView(view, R.id.toolbar, "field 'customToolBar'");
    view = finder.findRequiredView(source, R.id.plv_refresh, "field 'storeListingListView'");
    target.storeListingListView = finder.castView(view, R.id.plv_refresh, "field 'storeListingListView'");
    view = finder.findRequiredView(source, R.id.ll_eval, "field 'll_eval'");
    target.ll_eval = finder.castView(view, R.id.ll_eval, "field 'll_eval'");
  }

  @Override public void unbind(T target) {
    target.customToolBar = null;
    target.storeListingListView = null;
    target.ll_eval = null;
  }
}
