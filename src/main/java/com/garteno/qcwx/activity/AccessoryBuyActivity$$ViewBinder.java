/*
 * Binds five views from the activity_accessory_buy layout into AccessoryBuyActivity's fields
 * through ButterKnife's finder, and clears the same five fields on unbind.
 */
package com.garteno.qcwx.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;

public class AccessoryBuyActivity$$ViewBinder<T extends com.garteno.qcwx.activity.AccessoryBuyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a missing id makes findRequiredView fail; the quoted field name
    // only labels that error.
    view = finder.findRequiredView(source, R.id.plv_refresh, "field 'plv_refresh'");
    target.plv_refresh = finder.castView(view, R.id.plv_refresh, "field 'plv_refresh'");
    view = finder.findRequiredView(source, R.id.accessory_buy_search, "field 'searchTextView'");
    target.searchTextView = finder.castView(view, R.id.accessory_buy_search, "field 'searchTextView'");
    view = finder.findRequiredView(source, R.id.csm_hot_market_spinner, "field 'csm_hot_market_spinner'");
    target.csm_hot_market_spinner = finder.castView(view, R.id.csm_hot_market_spinner, "field 'csm_hot_market_spinner'");
    view = finder.findRequiredView(source, R.id.ll_accessorybug, "field 'll_accessorybug'");
    target.ll_accessorybug = finder.castView(view, R.id.ll_accessorybug, "field 'll_accessorybug'");
    view = finder.findRequiredView(source, R.id.csm_hot_market_spinner_model, "field 'csm_hot_market_spinner_model'");
    target.csm_hot_market_spinner_model = finder.castView(view, R.id.csm_hot_market_spinner_model, "field 'csm_hot_market_spinner_model'");
  }

  /**
   * Nulling the fields drops the activity's references to its views, and the list matches bind one
   * for one.
   */
  @Override public void unbind(T target) {
    target.plv_refresh = null;
    target.searchTextView = null;
    target.csm_hot_market_spinner = null;
    target.ll_accessorybug = null;
    target.csm_hot_market_spinner_model = null;
  }
}
