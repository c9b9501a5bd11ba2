/*
 * Fills the coupon activity's pull-to-refresh list and content layout fields from its view tree by
 * ID, and clears them again. bind requires each view to exist and casts it to the field's type.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MyCouponActivity$$ViewBinder<T extends MyCouponActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.plv_refresh, "field 'plv_refresh'");
        target.plv_refresh = finder.castView(view, R.id.plv_refresh, "field 'plv_refresh'");
        view = finder.findRequiredView(source, R.id.my_coupon_linearLayout, "field 'linearLayout'");
        target.linearLayout = finder.castView(view, R.id.my_coupon_linearLayout, "field 'linearLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling both fields lets the activity stop holding its views after unbinding.
        target.plv_refresh = null;
        target.linearLayout = null;
    }
}
