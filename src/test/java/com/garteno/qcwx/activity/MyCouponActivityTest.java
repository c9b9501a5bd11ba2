/*
 * Tests the seeded user's coupon list opened from the My tab. Each shown row is reduced to one
 * string with its title, validity, company, state and the resource id of its background drawable.
 * The first test checks three rows and that a tap opens the coupon's company. The second pulls
 * past the last coupon and expects an end-of-list toast with the count unchanged.
 */
package com.garteno.qcwx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garteno.qcwx.JobTest;
import com.garteno.qcwx.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MyCouponActivityTest extends JobTest {

    @Test
    public void listsMyCouponsWithStateAndBackgroundAndOpensTheirCompany() {
        loginSeededUser();
        MyCouponActivity coupons = start(MyCouponActivity.class, fromMyTab(R.id.fragment_home_my_my_coupon_textView));
        ListView list = ((PullToRefreshListView) coupons.findViewById(R.id.plv_refresh)).getRefreshableView();
        // The list must hold five entries before any row is built.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
        // The background's resource id ends each row string, so each of unused, used and expired
        // is checked against its own drawable.
        assertEquals("保养工时费8折券 有效期至：2030-12-31止\n 南京鼓楼汽车维修中心 未使用 " + R.drawable.demo_coupon_1, row(list, 0));
        assertEquals("空调清洗特价券 有效期至：2030-08-31止\n 金陵快修养护站 已使用 " + R.drawable.demo_coupon_2, row(list, 1));
        assertEquals("夏季轮胎检测免费券 有效期至：2025-08-31止\n 金陵快修养护站 已过期 " + R.drawable.demo_coupon_3, row(list, 2));

        // Position 2 is the second coupon, of 金陵快修养护站, and is expected to open company "2".
        list.performItemClick(null, 2, 0);
        Intent company = nextStarted(coupons);
        assertEquals(CompanyInformationActivity.class.getName(), company.getComponent().getClassName());
        assertEquals("2", company.getStringExtra("Id"));
    }

    @Test
    public void pullingUpPastTheLastCouponSaysThereAreNoMore() {
        loginSeededUser();
        MyCouponActivity coupons = start(MyCouponActivity.class);
        ListView list = ((PullToRefreshListView) coupons.findViewById(R.id.plv_refresh)).getRefreshableView();
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
        // Clears earlier toasts so `showedToast` only sees what the pull-up posts.
        ShadowToast.reset();
        pullUp(coupons.findViewById(R.id.plv_refresh));
        // Gives the pull-up time to load and post its toast before the toast and count are read.
        idleFor(2000);
        assertTrue(ShadowToast.showedToast("已经没有更多记录"));
        assertEquals(5, list.getAdapter().getCount());
    }

    /** Title, validity, company, state and background of a shown row. */
    private static String row(ListView list, int row) {
        // Adds 1 to skip the list entry before the first coupon, so row 0 is the first coupon.
        View item = list.getAdapter().getView(row + 1, null, list);
        return text(item, R.id.item_my_coupon_title_textView) + " " + text(item, R.id.item_my_coupon_content_textView)
                + " " + text(item, R.id.item_my_coupon_company_textView) + " " + text(item, R.id.item_my_coupon_status_textView)
                + " " + shadowOf(item.findViewById(R.id.item_my_coupon_background_linearLayout).getBackground())
                        .getCreatedFromResId();
    }

    /**
     * Reads the text of one TextView within a built row.
     */
    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }
}
