/*
 * Looks up the WebView and the container layout of OrganizationStructureActivity and assigns them
 * to its fields. Both are required, so a missing id or a view of the wrong type raises an error
 * naming the field when binding runs.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;

/**
 * Finds and injects views in com.garteno.qcwx.activity.OrganizationStructureActivity
 */
public class OrganizationStructureActivity$$ViewBinder<T extends com.garteno.qcwx.activity.OrganizationStructureActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.activity_organization_structure_webView, "field 'contentWebView'");
    target.contentWebView = (WebView) finder.castView(view, R.id.activity_organization_structure_webView, "field 'contentWebView'");
    view = (View) finder.findRequiredView(source, R.id.ll_oragnization, "field 'll_oragnization'");
    target.ll_oragnization = (LinearLayout) finder.castView(view, R.id.ll_oragnization, "field 'll_oragnization'");
  }

  /**
   * Clears the fields so the activity keeps no references to these views after unbinding.
   */
  @Override public void unbind(T target) {
    target.contentWebView = null;
    target.ll_oragnization = null;
  }
}
