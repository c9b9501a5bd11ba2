/*
 * Connects CompanyDynamicDetailActivity's five view fields to the views of its layout. bind finds
 * each id in the source and casts it to the field's type: a ScrollView, three TextViews and a
 * WebView. unbind sets the same five fields back to null, so the activity no longer holds any of
 * them. The ids all belong to the lighthouse detail layout named by the activity's ContentView
 * annotation.
 */
package com.garteno.qcwx.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.garteno.qcwx.R;

public class CompanyDynamicDetailActivity$$ViewBinder<T extends com.garteno.qcwx.activity.CompanyDynamicDetailActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final Finder finder, final T target, Object source) {
    
    View view;
    // findRequiredView fails when the id is not present, and the quoted text names the field in
    // that error message.
    view = finder.findRequiredView(source, R.id.activity_lighthouse_detail_scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.activity_lighthouse_detail_scrollView, "field 'scrollView'");
    
    view = finder.findRequiredView(source, R.id.activity_lighthouse_detail_title_textView, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.activity_lighthouse_detail_title_textView, "field 'titleTextView'");
    
    view = finder.findRequiredView(source, R.id.activity_lighthouse_detail_promulgator_textView, "field 'promulgatorTextView'");
    target.promulgatorTextView = finder.castView(view, R.id.activity_lighthouse_detail_promulgator_textView, "field 'promulgatorTextView'");
    
    view = finder.findRequiredView(source, R.id.activity_lighthouse_detail_date_of_issue_textView, "field 'dateOfIssueTextView'");
    target.dateOfIssueTextView = finder.castView(view, R.id.activity_lighthouse_detail_date_of_issue_textView, "field 'dateOfIssueTextView'");
    
    // The WebView is bound like the text views. The detail activity later sets its settings and
    // loads the article HTML into it.
    view = finder.findRequiredView(source, R.id.activity_lighthouse_detail_webView, "field 'contentWebView'");
    target.contentWebView = finder.castView(view, R.id.activity_lighthouse_detail_webView, "field 'contentWebView'");
    
  }

  @Override public void unbind(T target) {
    target.scrollView = null;
    target.titleTextView = null;
    target.promulgatorTextView = null;
    target.dateOfIssueTextView = null;
    target.contentWebView = null;
    
  }
}
