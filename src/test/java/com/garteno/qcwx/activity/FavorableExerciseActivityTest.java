/*
 * Tests company "1"'s coupon offers, opened through the company page's offers button, and claiming
 * them. `open` leaves `offers` and `list` set once rows are shown. The count of 2 + 2 is two
 * offers plus two extra list entries, one of which sits before the first offer; `row` skips it.
 * The first test claims behind login and finds the coupon under my coupons; the second checks a
 * repeat claim and the end of the list.
 */
package com.garteno.qcwx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garteno.qcwx.JobTest;
import com.garteno.qcwx.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

public class FavorableExerciseActivityTest extends JobTest {

    private FavorableExerciseActivity offers;
    private ListView list;

    /** Opens the offers from the company page's 优惠活动 button. */
    private void open() {
        CompanyInformationActivity company = start(CompanyInformationActivity.class, new Intent().putExtra("Id", "1"));
        // Waits on the level text so the company has loaded before its offers button is tapped.
        await(() -> !text(company, R.id.activity_company_information_level_textView).isEmpty());
        click(company, R.id.activity_company_information_favourable_exercise_button);
        offers = start(FavorableExerciseActivity.class, nextStarted(company));
        list = ((PullToRefreshListView) offers.findViewById(R.id.plv_refresh)).getRefreshableView();
        awaitRows(list);
    }

    @Test
    public void claimsACouponBehindTheLoginAndFindsItInMyCoupons() {
        open();
        assertEquals(2 + 2, list.getAdapter().getCount());
        View first = row(list, 0);
        assertEquals("四轮定位立减30元", text(first, R.id.item_favorable_exercise_main_content));
        assertEquals("有效期至：2030-06-30止", text(first, R.id.item_favorable_exercise_finish_date));
        // The first offer has no extra terms, so its addition line is gone; the second offer's
        // line is shown.
        assertEquals(View.GONE, first.findViewById(R.id.item_favorable_exercise_addition_content).getVisibility());
        assertEquals("限常规保养项目使用", text(row(list, 1), R.id.item_favorable_exercise_addition_content));

        row(list, 0).findViewById(R.id.item_favorable_exercise_button).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(offers).getComponent().getClassName());
        loginSeededUser();
        row(list, 0).findViewById(R.id.item_favorable_exercise_button).performClick();
        awaitToast("领取成功");
        // The first shown offer is coupon "2", and the claim is looked up among user "1"'s records
        // on StandInServer.
        assertTrue(StandInServer.records("claims", "1").stream().anyMatch(c -> c.get("couponId").getAsString().equals("2")));

        // My coupons then lists the claimed coupon first, marked unused.
        MyCouponActivity mine = start(MyCouponActivity.class);
        ListView coupons = ((PullToRefreshListView) mine.findViewById(R.id.plv_refresh)).getRefreshableView();
        awaitRows(coupons);
        assertEquals("四轮定位立减30元", text(row(coupons, 0), R.id.item_my_coupon_title_textView));
        assertEquals("未使用", text(row(coupons, 0), R.id.item_my_coupon_status_textView));
    }

    @Test
    public void aCouponIsClaimedOnceAndTheListEndsAtItsLastPage() {
        open();
        loginSeededUser();
        row(list, 1).findViewById(R.id.item_favorable_exercise_button).performClick();
        awaitToast("您已领取过该优惠券");
        // After the refused repeat, user "1" holds three claim records.
        assertEquals(3, StandInServer.records("claims", "1").size());

        pullUp(offers.findViewById(R.id.plv_refresh));
        // Gives the pull-up time to load and post its toast before the toast and the unchanged
        // count of four are read.
        idleFor(2000);
        assertEquals("已经没有更多记录", ShadowToast.getTextOfLatestToast());
        assertEquals(2 + 2, list.getAdapter().getCount());
    }

    private static View row(ListView list, int i) {
        // Adds 1 to skip the list entry that sits before the first offer, so row 0 is the first
        // offer.
        return list.getAdapter().getView(i + 1, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
