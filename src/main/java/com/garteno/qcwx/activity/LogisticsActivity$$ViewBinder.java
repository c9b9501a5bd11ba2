/*
 * Binds LogisticsActivity's only view field, the web view, to its layout id and clears it on
 * unbind; the lookup throws, naming the quoted field, if the id is absent.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;

public class LogisticsActivity$$ViewBinder<T extends LogisticsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_logistics_content_webView, "field 'contentWebView'");
    target.contentWebView = finder.castView(view, R.id.activity_logistics_content_webView, "field 'contentWebView'");
  }

  @Override public void unbind(T target) {
    target.contentWebView = null;
  }
}
