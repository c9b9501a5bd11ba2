/*
 * Connects UpgradeIntroduceActivity's contentWebView field to the web view with id
 * activity_web_view_content when bind runs, and clears it in unbind so the activity no longer
 * holds that view.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;

public class UpgradeIntroduceActivity$$ViewBinder<T extends UpgradeIntroduceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_web_view_content, "field 'contentWebView'");
    target.contentWebView = finder.castView(view, R.id.activity_web_view_content, "field 'contentWebView'");
  }

  @Override public void unbind(T target) {
    target.contentWebView = null;
  }
}
