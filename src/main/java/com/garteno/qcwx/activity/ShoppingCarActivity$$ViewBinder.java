/*
 * Binds the six views of ShoppingCarActivity's layout. For each id it finds the required view in
 * the source, casts it to the field's type and assigns it to the target. The field name is passed
 * along for the error ButterKnife raises if the view is absent or mistyped. unbind nulls those
 * same six fields so the activity stops holding the views.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;
import com.garteno.qcwx.view.CustomToolBar;

public class ShoppingCarActivity$$ViewBinder<T extends ShoppingCarActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookups are independent of each other. Each one fails on its own if its id is not in the
   * inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shopping_car_lv, "field 'listView'");
    target.listView = finder.castView(view, R.id.shopping_car_lv, "field 'listView'");
    view = finder.findRequiredView(source, R.id.shopping_car_choose_all, "field 'chooseAllCheckBox'");
    target.chooseAllCheckBox = finder.castView(view, R.id.shopping_car_choose_all, "field 'chooseAllCheckBox'");
    view = finder.findRequiredView(source, R.id.shopping_car_to_pay, "field 'toPayButton'");
    target.toPayButton = finder.castView(view, R.id.shopping_car_to_pay, "field 'toPayButton'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.shopping_car_sum_price, "field 'sumPriceTextView'");
    target.sumPriceTextView = finder.castView(view, R.id.shopping_car_sum_price, "field 'sumPriceTextView'");
    view = finder.findRequiredView(source, R.id.ll_shoping_car, "field 'll_shoping_car'");
    target.ll_shoping_car = finder.castView(view, R.id.ll_shoping_car, "field 'll_shoping_car'");
  }

  /**
   * Nulls each field bind assigned, so a later bind starts from an empty target.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.chooseAllCheckBox = null;
    target.toPayButton = null;
    target.toolbar = null;
    target.sumPriceTextView = null;
    target.ll_shoping_car = null;
  }
}
