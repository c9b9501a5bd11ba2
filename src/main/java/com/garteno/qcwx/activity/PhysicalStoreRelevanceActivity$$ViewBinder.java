/*
 * Binds the store grid and its parent layout for PhysicalStoreRelevanceActivity by id, and unbind
 * clears both fields.
 */
package com.garteno.qcwx.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;

public class PhysicalStoreRelevanceActivity$$ViewBinder<T extends com.garteno.qcwx.activity.PhysicalStoreRelevanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each view must exist and match its field's type; the quoted description names the field in
    // ButterKnife's error otherwise.
    View view;
    view = finder.findRequiredView(source, R.id.plv_refresh, "field 'plv_refresh'");
    target.plv_refresh = finder.castView(view, R.id.plv_refresh, "field 'plv_refresh'");
    view = finder.findRequiredView(source, R.id.ll_physical_store_relevance, "field 'll_physical_store_relevance'");
    target.ll_physical_store_relevance = finder.castView(view, R.id.ll_physical_store_relevance, "field 'll_physical_store_relevance'");
  }

  @Override
  public void unbind(T target) {
    target.plv_refresh = null;
    target.ll_physical_store_relevance = null;
  }
}
