/*
 * Checks the bookings screen: reached from the account tab, it lists the seeded user's five
 * bookings with their states, opens one into ReserveDetailActivity, and shows a state set on the
 * garage side after a pull-down. Booking positions start at 1 because the adapter holds two extra
 * rows, one of them before the bookings, as the count of 5 + 2 shows.
 */
package com.garteno.qcwx.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garteno.qcwx.JobTest;
import com.garteno.qcwx.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;

import standin.StandInServer;

public class MyReserveActivityTest extends JobTest {

    @Test
    public void listsMyBookingsWithTheirStatesAndOpensOne() {
        loginSeededUser();
        MyReserveActivity screen = start(MyReserveActivity.class, fromMyTab(R.id.fragment_home_my_my_appointment_textView));
        ListView rows = list(screen);
        awaitRows(rows);
        assertEquals(5 + 2, rows.getAdapter().getCount());
        String[] states = {"已预约", "已接受", "被拒绝", "已维修", "已维修"};
        for (int i = 0; i < states.length; i++) {
            assertEquals(states[i], text(rows, i + 1, R.id.item_my_reserve_reserve_state));
        }
        // Position 3 is the third booking, whose fields are checked one by one before it is
        // opened.
        assertEquals("江宁顺达汽修厂", text(rows, 3, R.id.item_my_reserve_enterprise));
        assertEquals("YY20261112003", text(rows, 3, R.id.item_my_reserve_note_number));
        assertEquals("2026-11-12 10:00", text(rows, 3, R.id.item_my_reserve_reserve_time));
        assertEquals("13800138000", text(rows, 3, R.id.item_my_reserve_phone_number));
        assertEquals("苏A12345", text(rows, 3, R.id.item_my_reserve_car_number));
        assertEquals("轮胎动平衡", text(rows, 3, R.id.item_my_reserve_reserve_type));

        // Clicking position 3 passes booking id "3" to the detail screen, which then fills the
        // same fields plus the garage's telephone and address.
        rows.performItemClick(null, 3, 3);
        Intent intent = nextStarted(screen);
        assertEquals("3", intent.getStringExtra("id"));
        ReserveDetailActivity detail = start(ReserveDetailActivity.class, intent);
        await(() -> "YY20261112003".equals(text(detail, R.id.activity_reserve_note_number)));
        assertEquals("2026-11-12 10:00", text(detail, R.id.activity_reserve_date));
        assertEquals("江宁顺达汽修厂", text(detail, R.id.activity_reserve_company));
        assertEquals("025-83300444", text(detail, R.id.activity_reserve_telephone));
        assertEquals("南京市江宁区天元中路88号", text(detail, R.id.activity_reserve_address));
        assertEquals("13800138000", text(detail, R.id.activity_reserve_mobile));
        assertEquals("苏A12345", text(detail, R.id.activity_reserve_car_number));
        assertEquals("轮胎动平衡", text(detail, R.id.activity_reserve_type));
    }

    @Test
    public void aPullDownShowsTheStateTheGarageSet() {
        loginSeededUser();
        // Started directly with no intent, the screen still loads the list.
        MyReserveActivity screen = start(MyReserveActivity.class);
        PullToRefreshListView plv = (PullToRefreshListView) screen.findViewById(R.id.plv_refresh);
        ListView rows = plv.getRefreshableView();
        awaitRows(rows);

        // After the server marks booking 2 repaired, a pull-down replaces the rows rather than
        // adding to them: the count stays at 5 + 2 and position 2 shows 已维修.
        StandInServer.repaired("2");
        pullDown(plv);
        await(() -> "已维修".equals(text(rows, 2, R.id.item_my_reserve_reserve_state)));
        assertEquals(5 + 2, rows.getAdapter().getCount());
    }

    private static ListView list(MyReserveActivity screen) {
        return ((PullToRefreshListView) screen.findViewById(R.id.plv_refresh)).getRefreshableView();
    }

    private static String text(ListView rows, int position, int id) {
        // Builds a fresh view for any adapter position, including the extra leading row at 0, and
        // reads one TextView from it.
        View row = rows.getAdapter().getView(position, null, rows);
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
