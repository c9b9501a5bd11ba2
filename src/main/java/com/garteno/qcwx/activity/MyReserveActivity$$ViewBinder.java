/*
 * Copies the two views of MyReserveActivity's layout into its fields and clears them again. bind
 * looks up each id in the source and casts it to the field's type, and findRequiredView fails with
 * the quoted field name if an id is absent. unbind nulls both fields.
 */
package com.garteno.qcwx.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;

public class MyReserveActivity$$ViewBinder<T extends MyReserveActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.plv_refresh, "field 'plv_refresh'");
    target.plv_refresh = finder.castView(view, R.id.plv_refresh, "field 'plv_refresh'");
    view = finder.findRequiredView(source, R.id.ll_my_reserve, "field 'll_my_reserve'");
    target.ll_my_reserve = finder.castView(view, R.id.ll_my_reserve, "field 'll_my_reserve'");
  }

  @Override public void unbind(T target) {
    target.plv_refresh = null;
    target.ll_my_reserve = null;
  }
}
