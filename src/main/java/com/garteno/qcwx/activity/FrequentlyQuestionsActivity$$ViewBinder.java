/*
 * Binds the FAQ screen's list, container and toolbar to the matching fields of
 * FrequentlyQuestionsActivity. Each view is found by its id, cast to the field's type, and cleared
 * again in unbind.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;
import com.garteno.qcwx.view.CustomToolBar;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class FrequentlyQuestionsActivity$$ViewBinder<T extends FrequentlyQuestionsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.plv_refresh, "field 'plv_refresh'");
    target.plv_refresh = finder.castView(view, R.id.plv_refresh, "field 'plv_refresh'");
    view = finder.findRequiredView(source, R.id.ll_frequently, "field 'll_frequently'");
    target.ll_frequently = finder.castView(view, R.id.ll_frequently, "field 'll_frequently'");
    // The layout id is toolbar, but the target field is customToolBar; the quoted label names the
    // field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'customToolBar'");
    target.customToolBar = finder.castView(view, R.id.toolbar, "field 'customToolBar'");
  }

  /**
   * Clears the same three fields that bind sets.
   */
  @Override
  public void unbind(T target) {
    target.plv_refresh = null;
    target.ll_frequently = null;
    target.customToolBar = null;
  }
}
