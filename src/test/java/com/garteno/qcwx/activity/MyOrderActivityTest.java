package com.garteno.qcwx.activity;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garteno.qcwx.JobTest;
import com.garteno.qcwx.R;
import com.garteno.qcwx.view.CustomDialog;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

public class MyOrderActivityTest extends JobTest {

    @Test
    public void theTabsFilterTheOrdersByStatusAndAnEmptyTabShowsNone() {
        MyOrderActivity orders = start(MyOrderActivity.class, openOrders());
        await(() -> cells(orders, R.id.item_my_order_goodId).size() == 6);
        // All six seeded orders are checked column by column, so state, button label and payment
        // way must line up per row: 待付款 rows offer 付款, 已付款 and 待收货 rows offer 确认订单, and the 待评价
        // row offers 评价.
        assertEquals(asList("QC202612010001", "QC202611280003", "QC202611200002", "QC202611050004",
                "QC202610180005", "QC202609090006"), cells(orders, R.id.item_my_order_goodId));
        assertEquals(asList("待付款", "待付款", "已付款", "待收货", "待评价", "已完成"), cells(orders, R.id.item_my_order_state));
        assertEquals(asList("付款", "付款", "确认订单", "确认订单", "评价", "已完成"), cells(orders, R.id.item_my_order_button));
        assertEquals(asList("到店付款", "银联支付", "到店付款", "银联支付", "到店付款", "银联支付"), cells(orders, R.id.tv_pay_way));

        // Each tab narrows the list to its states: rb_wait_pay keeps the two 待付款 orders,
        // rb_over_pay keeps both 已付款 and 待收货, and rb_wait_comment keeps the one 待评价 order; rb_all
        // brings back all six.
        click(orders, R.id.rb_wait_pay);
        await(() -> cells(orders, R.id.item_my_order_goodId).equals(asList("QC202612010001", "QC202611280003")));
        click(orders, R.id.rb_over_pay);
        await(() -> cells(orders, R.id.item_my_order_goodId).equals(asList("QC202611200002", "QC202611050004")));
        click(orders, R.id.rb_wait_comment);
        await(() -> cells(orders, R.id.item_my_order_goodId).equals(asList("QC202610180005")));
        click(orders, R.id.rb_all);
        await(() -> cells(orders, R.id.item_my_order_goodId).size() == 6);
        // With all six already shown, a pull-up loads nothing new and ends in the no-more-records
        // toast once idleFor lets the pending load run.
        pullUp(orders.findViewById(R.id.my_order_lv));
        idleFor(2000);
        awaitToast("已经没有更多记录");

        // Marking both unpaid orders paid on the server empties the 待付款 tab when it reloads.
        StandInServer.paid("QC202612010001");
        StandInServer.paid("QC202611280003");
        click(orders, R.id.rb_wait_pay);
        await(() -> cells(orders, R.id.item_my_order_goodId).isEmpty());
        // The pull-down must show the refreshing state at once and leave it when the reload
        // completes.
        PullToRefreshListView pull = (PullToRefreshListView) orders.findViewById(R.id.my_order_lv);
        pullDown(pull);
        assertTrue(pull.isRefreshing());
        await(() -> !pull.isRefreshing());
    }

    @Test
    public void payingAnUnpaidOrderOnlineLeavesItUnpaid() {
        MyOrderActivity orders = start(MyOrderActivity.class, openOrders());
        await(() -> cells(orders, R.id.item_my_order_goodId).size() == 6);
        // Row 1 is the 银联支付 order QC202611280003; its 付款 button ends in the payment-failed toast,
        // and the server record keeps orderStatus "0" while the row still reads 待付款.
        row(orders, 1).findViewById(R.id.item_my_order_button).performClick();
        awaitToast("支付失败！");
        assertEquals("0", StandInServer.records("orders", "1").get(2).get("orderStatus").getAsString());
        assertEquals("待付款", cells(orders, R.id.item_my_order_state).get(1));
    }

    @Test
    public void confirmsAnOrderReviewsItsPartsAndTracksAParcel() {
        // Built through an ActivityController kept in screen, so the test can later pause and
        // resume this same activity to make it reload.
        ActivityController<MyOrderActivity> screen = Robolectric.buildActivity(MyOrderActivity.class, openOrders()).setup();
        MyOrderActivity orders = screen.get();
        await(() -> cells(orders, R.id.item_my_order_goodId).size() == 6);
        // Row 2 is QC202611200002 (已付款, button 确认订单); confirming moves it to 待评价 on screen and to
        // status "3" on the server.
        row(orders, 2).findViewById(R.id.item_my_order_button).performClick();
        await(() -> "待评价".equals(cells(orders, R.id.item_my_order_state).get(2)));
        assertEquals("3", StandInServer.records("orders", "1").get(1).get("orderStatus").getAsString());

        // The same button now reads 评价 and starts the per-part review screen for order id "2".
        row(orders, 2).findViewById(R.id.item_my_order_button).performClick();
        Intent review = nextStarted(orders);
        assertEquals("2", review.getStringExtra("orderId"));
        EvaluateDetailActivity parts = start(EvaluateDetailActivity.class, review);
        ListView lines = (ListView) parts.findViewById(R.id.lv_evaluate_detail);
        await(() -> lines.getAdapter() != null);
        assertEquals("丰田原厂机油 0W-20 4L", ShoppingCarActivityTest.cell(lines, 0, R.id.tv_goods_name));
        ShoppingCarActivityTest.row(lines, 0).findViewById(R.id.btn_evaluate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Sending with no text is refused with a toast and the dialog stays, so the same dialog is
        // filled in and sent again.
        dialog.findViewById(R.id.ui_alert_left).performClick();
        awaitToast("请输入您的评价");
        ((TextView) dialog.findViewById(R.id.ui_evaluate_content)).setText("机油不错，下次还来。");
        ((RatingBar) dialog.findViewById(R.id.ui_evaluate_rating)).setRating(3);
        ((CheckBox) dialog.findViewById(R.id.ui_evaluate_anonymous)).setChecked(true);
        dialog.findViewById(R.id.ui_alert_left).performClick();
        awaitToast("评价成功");
        assertFalse(dialog.isShowing());
        // The newest stored evaluation must carry part 4, user 1, the three-star grade, anonymity
        // "1" for the ticked box, and the text.
        List<JsonObject> evaluations = StandInServer.records("evaluations");
        JsonObject stored = evaluations.get(evaluations.size() - 1);
        assertEquals(asList("4", "1", "3", "1", "机油不错，下次还来。"), asList(stored.get("partId").getAsString(),
                stored.get("userId").getAsString(), stored.get("grade").getAsString(), stored.get("anonymity").getAsString(),
                stored.get("evaluate").getAsString()));
        // Once reviewed, the part's button reads 完成 and tapping it opens no second CustomDialog,
        // so the shown count stays at one.
        await(() -> "完成".equals(ShoppingCarActivityTest.cell(lines, 0, R.id.btn_evaluate)));
        ShoppingCarActivityTest.row(lines, 0).findViewById(R.id.btn_evaluate).performClick();
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof CustomDialog).count());

        // Part 4's public review list shows the new review at row 1 under 匿名用户, since it was sent
        // anonymously.
        EvaluationActivity shown = start(EvaluationActivity.class,
                new Intent(parts, EvaluationActivity.class).putExtra("partsDetailId", "4"));
        ListView reviews = ((PullToRefreshListView) shown.findViewById(R.id.plv_refresh)).getRefreshableView();
        await(() -> reviews.getAdapter().getCount() > 2);
        assertEquals("匿名用户", ShoppingCarActivityTest.cell(reviews, 1, R.id.item_evaluation_id_textView));
        assertEquals("机油不错，下次还来。", ShoppingCarActivityTest.cell(reviews, 1, R.id.item_evaluation_content_textView));

        // Pausing and resuming reloads the orders, which now show the reviewed order as 已完成.
        screen.pause().resume();
        await(() -> "已完成".equals(cells(orders, R.id.item_my_order_state).get(2)));
        // Row 3's logistics button opens LogisticsActivity, whose WebView loads the parcel query
        // URL built from the carrier type and parcel number.
        row(orders, 3).findViewById(R.id.item_my_order_logistics_button).performClick();
        Intent track = nextStarted(orders);
        LogisticsActivity logistics = start(LogisticsActivity.class, track);
        assertEquals("http://m.kuaidi100.com/index_all.html?type=shunfeng&postid=SF1234567890",
                shadowOf((WebView) logistics.findViewById(R.id.activity_logistics_content_webView)).getLastLoadedUrl());
        // The unpaid row 0 hides its logistics button.
        assertEquals(View.GONE, row(orders, 0).findViewById(R.id.item_my_order_logistics_button).getVisibility());
    }

    /** Logs in as the seeded user and taps 我的订单 on the account tab. */
    private static Intent openOrders() {
        loginSeededUser();
        HomeActivity home = start(HomeActivity.class);
        home.findViewById(R.id.rl_user).performClick();
        // Runs the fragment transaction the tab click queued, so the account fragment's orders
        // entry exists before it is looked up.
        home.getFragmentManager().executePendingTransactions();
        home.findViewById(R.id.fragment_home_my_my_order_textView).performClick();
        return nextStarted(home);
    }

    private static View row(MyOrderActivity orders, int i) {
        ListView list = ((PullToRefreshListView) orders.findViewById(R.id.my_order_lv)).getRefreshableView();
        // Builds a fresh row view from the adapter; order i sits at adapter position i + 1 because
        // the adapter puts one extra row before the orders.
        return list.getAdapter().getView(i + 1, null, list);
    }

    /** The texts of one view in every order row. */
    private static List<String> cells(MyOrderActivity orders, int id) {
        ListView list = ((PullToRefreshListView) orders.findViewById(R.id.my_order_lv)).getRefreshableView();
        List<String> texts = new ArrayList<>();
        // Stops two short of the count to skip the extra rows around the orders; while the adapter
        // is still null it returns an empty list, so awaits on it keep polling.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount() - 2; i++) {
            texts.add(((TextView) row(orders, i).findViewById(id)).getText().toString());
        }
        return texts;
    }
}
