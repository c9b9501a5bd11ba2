/*
 * Binds MyOrderActivity's seven view fields from the layout: bind looks each id up through the
 * Finder, which uses the quoted field description when a view is missing, and unbind clears the
 * same fields.
 */
package com.garteno.qcwx.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails on an absent id instead of returning null. castView then gives the
   * RadioGroup, PullToRefreshListView and LinearLayout fields their declared types, while the four
   * indicator fields take a plain View.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_all, "field 'allView'");
    target.allView = view;
    view = finder.findRequiredView(source, R.id.view_wait_pay, "field 'waitPayView'");
    target.waitPayView = view;
    view = finder.findRequiredView(source, R.id.view_over_pay, "field 'overPayView'");
    target.overPayView = view;
    view = finder.findRequiredView(source, R.id.view_wait_comment, "field 'waitCommentView'");
    target.waitCommentView = view;
    view = finder.findRequiredView(source, R.id.rg_title, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.rg_title, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.my_order_lv, "field 'refreshListView'");
    target.refreshListView = finder.castView(view, R.id.my_order_lv, "field 'refreshListView'");
    view = finder.findRequiredView(source, R.id.ll_my_order, "field 'll_my_order'");
    target.ll_my_order = finder.castView(view, R.id.ll_my_order, "field 'll_my_order'");
  }

  @Override public void unbind(T target) {
    target.allView = null;
    target.waitPayView = null;
    target.overPayView = null;
    target.waitCommentView = null;
    target.radioGroup = null;
    target.refreshListView = null;
    target.ll_my_order = null;
  }
}
