/*
 * Binds twelve views of the order submission screen onto SubmitOrdersActivity fields, and unbind
 * clears them again. bind looks up each view in the source by resource id through ButterKnife's
 * Finder, which throws when a required view is absent, and then casts it to the field's declared
 * type. unbind sets the same twelve fields back to null, so the two methods must stay in step.
 */
package com.garteno.qcwx.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;

public class SubmitOrdersActivity$$ViewBinder<T extends com.garteno.qcwx.activity.SubmitOrdersActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines resolves one id and assigns it. The quoted field description is used only
   * in the exception message when the lookup or cast fails. A layout missing any of these ids
   * therefore stops binding at that field, and later fields stay unset.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.submit_orders_scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.submit_orders_scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.lv_num, "field 'lv_num'");
    target.lv_num = finder.castView(view, R.id.lv_num, "field 'lv_num'");
    view = finder.findRequiredView(source, R.id.submit_orders_submit_tv, "field 'submitTextView'");
    target.submitTextView = finder.castView(view, R.id.submit_orders_submit_tv, "field 'submitTextView'");
    view = finder.findRequiredView(source, R.id.submit_orders_store_list, "field 'storeListRelativeLayout'");
    target.storeListRelativeLayout = finder.castView(view, R.id.submit_orders_store_list, "field 'storeListRelativeLayout'");
    view = finder.findRequiredView(source, R.id.activity_submit_et_name, "field 'nameEditText'");
    target.nameEditText = finder.castView(view, R.id.activity_submit_et_name, "field 'nameEditText'");
    // The note field is bound to the tv_phoneNum id, and the company name and address fields use
    // tv_address and tv_address_content. Because field names and ids differ, renaming either side
    // means editing both places.
    view = finder.findRequiredView(source, R.id.tv_phoneNum, "field 'note'");
    target.note = finder.castView(view, R.id.tv_phoneNum, "field 'note'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'companyNameTextView'");
    target.companyNameTextView = finder.castView(view, R.id.tv_address, "field 'companyNameTextView'");
    view = finder.findRequiredView(source, R.id.tv_address_content, "field 'companyAddressTextView'");
    target.companyAddressTextView = finder.castView(view, R.id.tv_address_content, "field 'companyAddressTextView'");
    view = finder.findRequiredView(source, R.id.rb_online, "field 'rb_online'");
    target.rb_online = finder.castView(view, R.id.rb_online, "field 'rb_online'");
    view = finder.findRequiredView(source, R.id.rb_new_pay, "field 'rb_new_pay'");
    target.rb_new_pay = finder.castView(view, R.id.rb_new_pay, "field 'rb_new_pay'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'sumMoneyTextView'");
    target.sumMoneyTextView = finder.castView(view, R.id.tv_money, "field 'sumMoneyTextView'");
    view = finder.findRequiredView(source, R.id.ll_submit_order, "field 'll_submit_order'");
    target.ll_submit_order = finder.castView(view, R.id.ll_submit_order, "field 'll_submit_order'");
  }

  /**
   * Releases the view references so the activity no longer holds them. Every field assigned in
   * bind is nulled here, so a field added to bind should be nulled here too.
   */
  @Override public void unbind(T target) {
    target.scrollView = null;
    target.lv_num = null;
    target.submitTextView = null;
    target.storeListRelativeLayout = null;
    target.nameEditText = null;
    target.note = null;
    target.companyNameTextView = null;
    target.companyAddressTextView = null;
    target.rb_online = null;
    target.rb_new_pay = null;
    target.sumMoneyTextView = null;
    target.ll_submit_order = null;
  }
}
