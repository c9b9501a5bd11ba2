/*
 * Exercises the cart reached from the home page's account tab. It covers loading lines from the
 * server, per-line and select-all ticks that drive the total, edit mode with plus and minus
 * steppers, delete behind a confirm dialog, and checkout to SubmitOrdersActivity. The row helper
 * asks the adapter for a fresh view each time, so reads and clicks see the adapter's current data.
 * openCart, tap, row and cell are package-visible so other tests can reuse them.
 */
package com.garteno.qcwx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.garteno.qcwx.JobTest;
import com.garteno.qcwx.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

public class ShoppingCarActivityTest extends JobTest {

    @Test
    public void selectsEditsDeletesAndChecksOutFromTheAccountTab() {
        ShoppingCarActivity cart = start(ShoppingCarActivity.class, openCart("13800138000", "123456"));
        ListView lines = (ListView) cart.findViewById(R.id.shopping_car_lv);
        await(() -> lines.getAdapter() != null);
        assertEquals(2, lines.getAdapter().getCount());
        assertEquals("大众原厂机油滤清器", cell(lines, 0, R.id.item_shopping_car_title));
        assertEquals("45.00", cell(lines, 0, R.id.item_shopping_car_price));
        assertEquals("数量：2", cell(lines, 0, R.id.item_shopping_car_num));
        // Nothing is ticked at first, so the total starts at 0.00.
        assertEquals("0.00", text(cart, R.id.shopping_car_sum_price));

        CheckBox all = (CheckBox) cart.findViewById(R.id.shopping_car_choose_all);
        tap(row(lines, 0).findViewById(R.id.item_shopping_car_choose));
        assertEquals("90.00", text(cart, R.id.shopping_car_sum_price));
        assertFalse(all.isChecked());
        tap(row(lines, 1).findViewById(R.id.item_shopping_car_choose));
        assertEquals("158.00", text(cart, R.id.shopping_car_sum_price));
        assertTrue(all.isChecked());
        // Unticking select-all clears every line, and ticking it again selects them all.
        tap(all);
        assertEquals("0.00", text(cart, R.id.shopping_car_sum_price));
        tap(all);
        assertEquals("158.00", text(cart, R.id.shopping_car_sum_price));

        // The stepper is hidden outside edit mode. The right-hand title toggles edit mode and
        // reads 完成 while in it.
        assertEquals(View.INVISIBLE, row(lines, 1).findViewById(R.id.item_shopping_car_add_min_ll).getVisibility());
        click(cart, R.id.tv_right_text);
        assertEquals("完成", text(cart, R.id.tv_right_text));
        assertEquals(View.VISIBLE, row(lines, 1).findViewById(R.id.item_shopping_car_add_min_ll).getVisibility());
        row(lines, 1).findViewById(R.id.iv_add).performClick();
        assertEquals("2", cell(lines, 1, R.id.et_num));
        assertEquals("226.00", text(cart, R.id.shopping_car_sum_price));
        row(lines, 1).findViewById(R.id.iv_min).performClick();
        row(lines, 1).findViewById(R.id.iv_min).performClick();
        assertEquals("最少购买一份", ShadowToast.getTextOfLatestToast());
        assertEquals("1", cell(lines, 1, R.id.et_num));
        assertEquals("158.00", text(cart, R.id.shopping_car_sum_price));
        click(cart, R.id.tv_right_text);
        assertEquals("编辑", text(cart, R.id.tv_right_text));

        // The dialog's left button cancels: the dialog closes and the server still holds both cart
        // records.
        row(lines, 0).findViewById(R.id.item_shopping_car_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要删除这件商品吗？", ((TextView) confirm.findViewById(R.id.ui_alert_title)).getText().toString());
        confirm.findViewById(R.id.ui_alert_left).performClick();
        assertFalse(confirm.isShowing());
        assertEquals(2, StandInServer.records("cart", "1").size());
        row(lines, 0).findViewById(R.id.item_shopping_car_delete).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        // The right button confirms, leaving part 5 as the only line both on the server and in the
        // adapter.
        again.findViewById(R.id.ui_alert_right).performClick();
        await(() -> lines.getAdapter().getCount() == 1);
        assertFalse(again.isShowing());
        assertEquals("5", StandInServer.records("cart", "1").get(0).get("partsId").getAsString());
        assertEquals(1, StandInServer.records("cart", "1").size());
        // The remaining line stays ticked, so the total is its 68.00.
        assertEquals("68.00", text(cart, R.id.shopping_car_sum_price));

        click(cart, R.id.shopping_car_to_pay);
        Intent order = nextStarted(cart);
        assertEquals(SubmitOrdersActivity.class.getName(), order.getComponent().getClassName());
        // The order content lists each ticked line as partsId^quantity followed by "|", here part
        // 5 with quantity 1.
        assertEquals("5^1|", order.getStringExtra("shopContent"));
    }

    @Test
    public void anEmptyCartOrNothingSelectedChecksOutNothingAndEveryReturnReloads() {
        // A controller is used instead of start so the test can pause and resume this same screen
        // later.
        ActivityController<ShoppingCarActivity> screen =
                Robolectric.buildActivity(ShoppingCarActivity.class, openCart("13900139000", "654321")).setup();
        ShoppingCarActivity cart = screen.get();
        ListView lines = (ListView) cart.findViewById(R.id.shopping_car_lv);
        await(() -> lines.getAdapter() != null);
        // User 2 starts with an empty cart, and checkout then starts nothing.
        assertEquals(0, lines.getAdapter().getCount());
        assertEquals("0.00", text(cart, R.id.shopping_car_sum_price));
        click(cart, R.id.shopping_car_to_pay);
        assertNull(shadowOf(cart).getNextStartedActivity());

        for (String part : new String[] {"6", "8"}) {
            PartsDetailActivity detail = start(PartsDetailActivity.class,
                    new Intent(cart, PartsDetailActivity.class).putExtra("ID", part));
            // The detail loads asynchronously. A non-empty name means the part is shown and can be
            // added.
            await(() -> !text(detail, R.id.parts_detail_name).isEmpty());
            click(detail, R.id.parts_detail_add_to_shop_car);
            awaitToast("成功加入购物车");
            // The toast is cleared so the next pass waits on a fresh one.
            ShadowToast.reset();
            // Pausing and resuming makes the cart reload. The test then waits until its rows match
            // the server's records for user 2.
            screen.pause().resume();
            await(() -> lines.getAdapter().getCount() == StandInServer.records("cart", "2").size());
        }
        assertEquals("本田空调滤清器", cell(lines, 1, R.id.item_shopping_car_title));
        // Lines were added but none was ticked, so checkout still starts nothing.
        click(cart, R.id.shopping_car_to_pay);
        assertNull(shadowOf(cart).getNextStartedActivity());
    }

    /** Logs in, opens the account tab of the home page and taps its cart entry. */
    static Intent openCart(String mobile, String password) {
        login(mobile, password);
        HomeActivity home = start(HomeActivity.class);
        home.findViewById(R.id.rl_user).performClick();
        // Running the transaction queued by the tab tap makes the account fragment's cart entry
        // exist before it is clicked.
        home.getFragmentManager().executePendingTransactions();
        home.findViewById(R.id.shopping_car).performClick();
        return nextStarted(home);
    }

    /** A finger's tap: the boxes act only on pressed clicks. */
    static void tap(View box) {
        box.setPressed(true);
        box.performClick();
        box.setPressed(false);
    }

    static View row(ListView lines, int i) {
        // A null convertView makes the adapter build a new row bound to its current data.
        return lines.getAdapter().getView(i, null, lines);
    }

    static String cell(ListView lines, int i, int id) {
        return ((TextView) row(lines, i).findViewById(id)).getText().toString();
    }
}
