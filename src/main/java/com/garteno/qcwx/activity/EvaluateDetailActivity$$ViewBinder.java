/*
 * Binds the two views that EvaluateDetailActivity needs. bind finds each view by id in the given
 * source as a required view, casts it to the field's type and assigns it. unbind sets both fields
 * back to null so the activity no longer holds the views.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;

public class EvaluateDetailActivity$$ViewBinder<T extends com.garteno.qcwx.activity.EvaluateDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_evaluate_detail, "field 'll_evaluate_detail'");
    target.ll_evaluate_detail = finder.castView(view, R.id.ll_evaluate_detail, "field 'll_evaluate_detail'");
    view = finder.findRequiredView(source, R.id.lv_evaluate_detail, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_evaluate_detail, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.ll_evaluate_detail = null;
    target.mListView = null;
  }
}
