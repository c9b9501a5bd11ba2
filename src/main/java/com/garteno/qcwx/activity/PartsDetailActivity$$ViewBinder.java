/*
 * Wires the part detail screen's views into PartsDetailActivity's fields. bind looks up each view
 * by its layout id inside source, casts it to the field's type and stores it on the target. unbind
 * sets the same eleven fields back to null, so the activity must not touch them after unbinding.
 */
package com.garteno.qcwx.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;

public class PartsDetailActivity$$ViewBinder<T extends com.garteno.qcwx.activity.PartsDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds a view under one id and casts it. findRequiredView throws, quoting
   * the field's description, when the id is absent from source, so every listed id must exist in
   * the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.parts_detail_image, "field 'goodsImageView'");
    target.goodsImageView = finder.castView(view, R.id.parts_detail_image, "field 'goodsImageView'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.parts_detail_name, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.parts_detail_name, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.parts_detail_sale, "field 'saleTextView'");
    target.saleTextView = finder.castView(view, R.id.parts_detail_sale, "field 'saleTextView'");
    view = finder.findRequiredView(source, R.id.parts_detail_content, "field 'contentWebView'");
    target.contentWebView = finder.castView(view, R.id.parts_detail_content, "field 'contentWebView'");
    view = finder.findRequiredView(source, R.id.parts_detail_add_to_shop_car, "field 'addShopCarButton'");
    target.addShopCarButton = finder.castView(view, R.id.parts_detail_add_to_shop_car, "field 'addShopCarButton'");
    view = finder.findRequiredView(source, R.id.parts_detail_now_to_buy, "field 'nowBuyButton'");
    target.nowBuyButton = finder.castView(view, R.id.parts_detail_now_to_buy, "field 'nowBuyButton'");
    view = finder.findRequiredView(source, R.id.parts_detail_one_price, "field 'onePriceTextView'");
    target.onePriceTextView = finder.castView(view, R.id.parts_detail_one_price, "field 'onePriceTextView'");
    view = finder.findRequiredView(source, R.id.parts_detail_sum_price, "field 'sumPriceTextView'");
    target.sumPriceTextView = finder.castView(view, R.id.parts_detail_sum_price, "field 'sumPriceTextView'");
    view = finder.findRequiredView(source, R.id.parts_detail_comment_rl, "field 'commentRelativeLayout'");
    target.commentRelativeLayout = finder.castView(view, R.id.parts_detail_comment_rl, "field 'commentRelativeLayout'");
    // This last binding is the wrapper layout the activity hands back from injectContentView as
    // its content container.
    view = finder.findRequiredView(source, R.id.ll_wrap_parts_detail, "field 'll_wrap_parts_detail'");
    target.ll_wrap_parts_detail = finder.castView(view, R.id.ll_wrap_parts_detail, "field 'll_wrap_parts_detail'");
  }

  /**
   * Dropping the references lets the views be released with the layout. Any code that runs
   * afterwards and reads these fields gets null.
   */
  @Override public void unbind(T target) {
    target.goodsImageView = null;
    target.ratingBar = null;
    target.nameTextView = null;
    target.saleTextView = null;
    target.contentWebView = null;
    target.addShopCarButton = null;
    target.nowBuyButton = null;
    target.onePriceTextView = null;
    target.sumPriceTextView = null;
    target.commentRelativeLayout = null;
    target.ll_wrap_parts_detail = null;
  }
}
