/*
 * Copies the container and the pull-to-refresh list of MySafeguardActivity's layout into its
 * fields, and nulls them in unbind. findRequiredView fails with the quoted field name when an id
 * is absent, and castView converts the view to the field's type.
 */
package com.garteno.qcwx.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;

public class MySafeguardActivity$$ViewBinder<T extends MySafeguardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.plv_refresh_linearLayout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.plv_refresh_linearLayout, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.plv_refresh, "field 'plv_refresh'");
    target.plv_refresh = finder.castView(view, R.id.plv_refresh, "field 'plv_refresh'");
  }

  @Override public void unbind(T target) {
    target.linearLayout = null;
    target.plv_refresh = null;
  }
}
