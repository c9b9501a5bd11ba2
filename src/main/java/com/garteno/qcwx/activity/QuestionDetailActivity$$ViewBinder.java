/*
 * Copies the two views that QuestionDetailActivity needs from its layout into the activity's
 * fields by id, with ButterKnife failing when a required view is missing. unbind sets both fields
 * back to null.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;

public class QuestionDetailActivity$$ViewBinder<T extends com.garteno.qcwx.activity.QuestionDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_question_detail_listView, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.activity_question_detail_listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.activity_question_detail_linearLayout, "field 'linearLayout'");
    target.linearLayout = (LinearLayout) finder.castView(view, R.id.activity_question_detail_linearLayout, "field 'linearLayout'");
  }

  @Override public void unbind(final T target) {
    target.listView = null;
    target.linearLayout = null;
  }
}
