/*
 * Robolectric tests drive the order submission screen against StandInServer, first from a full
 * cart through store picking and paying at the store, then from a part's buy-now button with a
 * failed online payment. Each step builds the next screen from the intent the previous one
 * started, since Robolectric does not launch it. Network results are awaited before the test reads
 * them. Each test checks both what the screen shows and the order records the server stored. The
 * total helper reads the sum from the bottom bar only.
 */
package com.garteno.qcwx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garteno.qcwx.JobTest;
import com.garteno.qcwx.R;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.StandInServer;

public class SubmitOrdersActivityTest extends JobTest {

    /**
     * Orders both cart lines at a store picked from the list, edits quantities on the way, and
     * checks the order saved on the server.
     */
    @Test
    public void ordersTheCartAtAPickedStorePaidThereAndOpensMyOrders() {
        ShoppingCarActivity cart = start(ShoppingCarActivity.class, ShoppingCarActivityTest.openCart("13800138000", "123456"));
        // The cart list is filled only after the server answers, so the test waits for its adapter
        // before selecting everything.
        await(() -> ((ListView) cart.findViewById(R.id.shopping_car_lv)).getAdapter() != null);
        ShoppingCarActivityTest.tap(cart.findViewById(R.id.shopping_car_choose_all));
        click(cart, R.id.shopping_car_to_pay);
        SubmitOrdersActivity submit = start(SubmitOrdersActivity.class, nextStarted(cart));
        ListView lines = (ListView) submit.findViewById(R.id.lv_num);
        await(() -> lines.getAdapter() != null);
        // The cart holds two lines, with two of the first item, for a starting total of 158.0; the
        // default store is shown in tv_address before any pick.
        assertEquals(2, lines.getAdapter().getCount());
        assertEquals("大众原厂机油滤清器", ShoppingCarActivityTest.cell(lines, 0, R.id.tv_title));
        assertEquals("2", ShoppingCarActivityTest.cell(lines, 0, R.id.et_num));
        assertEquals("158.0", total(submit));
        assertEquals("南京鼓楼汽车维修中心", text(submit, R.id.tv_address));

        ShoppingCarActivityTest.row(lines, 1).findViewById(R.id.iv_add).performClick();
        assertEquals("226.0", total(submit));
        ShoppingCarActivityTest.row(lines, 1).findViewById(R.id.iv_min).performClick();
        ShoppingCarActivityTest.row(lines, 1).findViewById(R.id.iv_min).performClick();
        assertEquals("最少购买一份", ShadowToast.getTextOfLatestToast());
        assertEquals("158.0", total(submit));
        ShoppingCarActivityTest.row(lines, 0).findViewById(R.id.iv_add).performClick();
        assertEquals("203.0", total(submit));

        click(submit, R.id.submit_orders_store_list);
        Intent pick = nextStarted(submit);
        StoreListingActivity stores = start(StoreListingActivity.class, pick);
        ListView storeRows = ((PullToRefreshListView) stores.findViewById(R.id.plv_refresh)).getRefreshableView();
        // Five stores plus the pull-to-refresh header and footer rows; with the header at position
        // 0, position 2 is the second store.
        assertEquals(5 + 2, storeRows.getAdapter().getCount());
        storeRows.performItemClick(null, 2, 2);
        assertTrue(stores.isFinishing());
        // Robolectric does not route a finished activity's result, so the picker's result code and
        // intent are handed to the submit screen here.
        shadowOf(submit).receiveResult(pick, shadowOf(stores).getResultCode(), shadowOf(stores).getResultIntent());
        assertEquals("金陵快修养护站", text(submit, R.id.tv_address));
        assertEquals("南京市秦淮区龙蟠中路56号", text(submit, R.id.tv_address_content));

        // Submitting with no receiver name must be stopped by the name check before an order is
        // sent.
        click(submit, R.id.rb_new_pay);
        click(submit, R.id.submit_orders_submit_tv);
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        type(submit, R.id.activity_submit_et_name, "张伟");
        // Whatever is typed into tv_phoneNum is stored as the order's remark, as checked below.
        type(submit, R.id.tv_phoneNum, "下午到店");
        click(submit, R.id.submit_orders_submit_tv);
        // The screen finishes only after the order is accepted, so the test waits for that before
        // reading the next started screen.
        await(submit::isFinishing);
        assertEquals(MyOrderActivity.class.getName(), nextStarted(submit).getComponent().getClassName());

        // The newest order for user "1" is last in the list; its enterprise is the picked store,
        // and its total of 203.00 matches the 203.0 on screen after the quantity changes.
        List<JsonObject> orders = StandInServer.records("orders", "1");
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals("2", order.get("enterpriseId").getAsString());
        assertEquals("1", order.get("payType").getAsString());
        assertEquals("2", order.get("orderStatus").getAsString());
        assertEquals("下午到店", order.get("remark").getAsString());
        assertEquals("203.00", order.get("totalPrice").getAsString());
        // Ordering from the cart empties that user's cart on the server.
        assertEquals(0, StandInServer.records("cart", "1").size());
    }

    /** The total in the bottom bar (the rows have a tv_money of their own). */
    private static String total(SubmitOrdersActivity submit) {
        // Searching from the submit button's parent limits the lookup to the bottom bar, so a
        // row's tv_money is not found first.
        View bar = (View) submit.findViewById(R.id.submit_orders_submit_tv).getParent();
        return ((TextView) bar.findViewById(R.id.tv_money)).getText().toString();
    }

    /**
     * Buys one part at once with the default payment; the order is created even though the payment
     * answer is a failure.
     */
    @Test
    public void buyingNowOnlineLeavesTheOrderUnpaidAsUnionPayAnswersFail() {
        loginSeededUser();
        PartsDetailActivity detail = start(PartsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PartsDetailActivity.class).putExtra("ID", "7"));
        // Waiting for the part name makes sure the part has loaded before buy now is tapped.
        await(() -> !text(detail, R.id.parts_detail_name).isEmpty());
        click(detail, R.id.parts_detail_now_to_buy);
        SubmitOrdersActivity submit = start(SubmitOrdersActivity.class, nextStarted(detail));
        await(() -> ((ListView) submit.findViewById(R.id.lv_num)).getAdapter() != null);
        assertEquals("96.0", total(submit));
        type(submit, R.id.activity_submit_et_name, "张伟");
        // Counting orders before submitting proves that exactly one order is added although
        // payment fails.
        int before = StandInServer.records("orders", "1").size();
        click(submit, R.id.submit_orders_submit_tv);
        awaitToast("支付失败！");
        assertFalse(submit.isFinishing());
        List<JsonObject> orders = StandInServer.records("orders", "1");
        assertEquals(before + 1, orders.size());
        JsonObject order = orders.get(orders.size() - 1);
        // The order keeps payType 4 and orderStatus 0, the values for this unpaid order, and its
        // single part is the one opened, id 7.
        assertEquals("4", order.get("payType").getAsString());
        assertEquals("0", order.get("orderStatus").getAsString());
        assertEquals("7", order.getAsJsonArray("parts").get(0).getAsJsonObject().get("partId").getAsString());
    }
}
