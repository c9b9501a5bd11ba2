/*
 * Binds EvaluationActivity's pull-to-refresh list and its title layout from the given source. Each
 * view is required and cast to its field's type. unbind clears both fields again.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class EvaluationActivity$$ViewBinder<T extends EvaluationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.plv_refresh, "field 'plv_refresh'");
    target.plv_refresh = finder.castView(view, R.id.plv_refresh, "field 'plv_refresh'");
    // The ll_eval id is bound to the field titleLinearLayout, so the layout id and the field name
    // differ.
    view = finder.findRequiredView(source, R.id.ll_eval, "field 'titleLinearLayout'");
    target.titleLinearLayout = finder.castView(view, R.id.ll_eval, "field 'titleLinearLayout'");
  }

  @Override public void unbind(T target) {
    target.plv_refresh = null;
    target.titleLinearLayout = null;
  }
}
