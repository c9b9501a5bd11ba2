/*
 * Connects LighthouseDetailActivity's scroll view, three text views and web view to their layout
 * ids, and clears the fields again on unbind.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;

public class LighthouseDetailActivity$$ViewBinder<T extends LighthouseDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, naming the quoted field, when an id is missing from the layout, and
   * castView converts each found view to the field's declared type. The five lookups are
   * independent of each other, so their order does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_lighthouse_detail_scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.activity_lighthouse_detail_scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.activity_lighthouse_detail_title_textView, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.activity_lighthouse_detail_title_textView, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.activity_lighthouse_detail_promulgator_textView, "field 'promulgatorTextView'");
    target.promulgatorTextView = finder.castView(view, R.id.activity_lighthouse_detail_promulgator_textView, "field 'promulgatorTextView'");
    view = finder.findRequiredView(source, R.id.activity_lighthouse_detail_date_of_issue_textView, "field 'dateOfIssueTextView'");
    target.dateOfIssueTextView = finder.castView(view, R.id.activity_lighthouse_detail_date_of_issue_textView, "field 'dateOfIssueTextView'");
    view = finder.findRequiredView(source, R.id.activity_lighthouse_detail_webView, "field 'contentWebView'");
    target.contentWebView = finder.castView(view, R.id.activity_lighthouse_detail_webView, "field 'contentWebView'");
  }

  /**
   * Nulls every bound field so the activity no longer holds its views; any use of these fields
   * after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.scrollView = null;
    target.titleTextView = null;
    target.promulgatorTextView = null;
    target.dateOfIssueTextView = null;
    target.contentWebView = null;
  }
}
