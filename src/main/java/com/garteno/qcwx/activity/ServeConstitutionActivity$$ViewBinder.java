/*
 * Binds ServeConstitutionActivity's three views: each is found by id in the source, cast to its
 * field's type and stored on the target, while unbind nulls the same three fields.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;
import com.garteno.qcwx.view.CustomToolBar;

public class ServeConstitutionActivity$$ViewBinder<T extends ServeConstitutionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field text goes into the error ButterKnife raises when an id is missing or its view
   * has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_organization_structure_webView, "field 'contentWebView'");
    target.contentWebView = finder.castView(view, R.id.activity_organization_structure_webView, "field 'contentWebView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'customToolBar'");
    target.customToolBar = finder.castView(view, R.id.toolbar, "field 'customToolBar'");
    view = finder.findRequiredView(source, R.id.ll_oragnization, "field 'll_oragnization'");
    target.ll_oragnization = finder.castView(view, R.id.ll_oragnization, "field 'll_oragnization'");
  }

  /**
   * Clears every field bind set, so the activity keeps no view references.
   */
  @Override public void unbind(T target) {
    target.contentWebView = null;
    target.customToolBar = null;
    target.ll_oragnization = null;
  }
}
