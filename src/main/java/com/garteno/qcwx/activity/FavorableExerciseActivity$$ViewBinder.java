/*
 * Binds FavorableExerciseActivity's pull-to-refresh list and its ll_favorable_exercise layout from
 * the given source. Each view is found as a required view and cast to its field's type. unbind
 * nulls both fields so the activity stops holding them.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class FavorableExerciseActivity$$ViewBinder<T extends FavorableExerciseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.plv_refresh, "field 'plv_refresh'");
    target.plv_refresh = finder.castView(view, R.id.plv_refresh, "field 'plv_refresh'");
    view = finder.findRequiredView(source, R.id.ll_favorable_exercise, "field 'll_favorable_exercise'");
    target.ll_favorable_exercise = finder.castView(view, R.id.ll_favorable_exercise, "field 'll_favorable_exercise'");
  }

  @Override public void unbind(T target) {
    target.plv_refresh = null;
    target.ll_favorable_exercise = null;
  }
}
