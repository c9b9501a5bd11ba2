/*
 * Binds ManagerMethodActivity's web view, toolbar and container by resource id into its fields,
 * and clears those fields again on unbind.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;
import com.garteno.qcwx.view.CustomToolBar;

public class ManagerMethodActivity$$ViewBinder<T extends com.garteno.qcwx.activity.ManagerMethodActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the quoted field name when the id is absent from the source, and
    // castView does the same when the view is not the field's type. A layout change therefore
    // shows up when bind runs, not as a later null.
    view = finder.findRequiredView(source, R.id.activity_organization_structure_webView, "field 'contentWebView'");
    target.contentWebView = (WebView) finder.castView(view, R.id.activity_organization_structure_webView, "field 'contentWebView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'customToolBar'");
    target.customToolBar = (CustomToolBar) finder.castView(view, R.id.toolbar, "field 'customToolBar'");
    view = finder.findRequiredView(source, R.id.ll_oragnization, "field 'linearLayout'");
    target.linearLayout = (LinearLayout) finder.castView(view, R.id.ll_oragnization, "field 'linearLayout'");
  }

  @Override public void unbind(T target) {
    // After unbind each field stays null until bind runs again.
    target.contentWebView = null;
    target.customToolBar = null;
    target.linearLayout = null;
  }
}
