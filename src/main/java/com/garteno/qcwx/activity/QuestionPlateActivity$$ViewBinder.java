/*
 * Binds the pull-to-refresh list, the search button, the search field and the root layout of
 * QuestionPlateActivity by id, with ButterKnife failing on any missing view. unbind nulls all four
 * fields.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class QuestionPlateActivity$$ViewBinder<T extends com.garteno.qcwx.activity.QuestionPlateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is found first and then cast to its field's type. The description string names the
    // field in ButterKnife's error message when the lookup fails.
    view = finder.findRequiredView(source, R.id.plv_refresh, "field 'plv_refresh'");
    target.plv_refresh = (PullToRefreshListView) finder.castView(view, R.id.plv_refresh, "field 'plv_refresh'");
    view = finder.findRequiredView(source, R.id.activity_question_plate_search_button, "field 'searchButton'");
    target.searchButton = (Button) finder.castView(view, R.id.activity_question_plate_search_button, "field 'searchButton'");
    view = finder.findRequiredView(source, R.id.activity_question_plate_search_editText, "field 'searchEditText'");
    target.searchEditText = (EditText) finder.castView(view, R.id.activity_question_plate_search_editText, "field 'searchEditText'");
    view = finder.findRequiredView(source, R.id.ll_question_plate, "field 'linearLayout'");
    target.linearLayout = (LinearLayout) finder.castView(view, R.id.ll_question_plate, "field 'linearLayout'");
  }

  /**
   * Clearing the fields drops the activity's references to the views.
   */
  @Override public void unbind(final T target) {
    target.plv_refresh = null;
    target.searchButton = null;
    target.searchEditText = null;
    target.linearLayout = null;
  }
}
