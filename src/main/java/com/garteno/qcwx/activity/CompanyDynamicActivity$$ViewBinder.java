/*
 * Connects CompanyDynamicActivity's three view fields to the views found in the source. bind looks
 * each id up and casts it to the field's own type, and unbind sets the same three fields back to
 * null so the activity drops its references to the views.
 */
package com.garteno.qcwx.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.garteno.qcwx.R;

public class CompanyDynamicActivity$$ViewBinder<T extends com.garteno.qcwx.activity.CompanyDynamicActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final Finder finder, final T target, Object source) {
    
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field in that
    // error; the toolbar id fills the field customToolBar.
    view = finder.findRequiredView(source, R.id.plv_refresh, "field 'plv_refresh'");
    target.plv_refresh = finder.castView(view, R.id.plv_refresh, "field 'plv_refresh'");
    
    view = finder.findRequiredView(source, R.id.ll_frequently, "field 'll_frequently'");
    target.ll_frequently = finder.castView(view, R.id.ll_frequently, "field 'll_frequently'");
    
    view = finder.findRequiredView(source, R.id.toolbar, "field 'customToolBar'");
    target.customToolBar = finder.castView(view, R.id.toolbar, "field 'customToolBar'");
    
  }

  @Override public void unbind(T target) {
    target.plv_refresh = null;
    target.ll_frequently = null;
    target.customToolBar = null;
    
  }
}
