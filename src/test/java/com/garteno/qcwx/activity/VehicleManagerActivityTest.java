/*
 * Robolectric tests for the car list: loading it, adding a car and seeing it on return, paging
 * fifteen at a time, and emptying it by deleting the last car. Activity controllers let a test
 * pause and resume the same screen, which reloads the list. The helpers subtract the
 * pull-to-refresh header and footer from counts and positions. Stored cars are checked through
 * StandInServer.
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
import com.garteno.qcwx.app.VolleyManager;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.StandInServer;

public class VehicleManagerActivityTest extends JobTest {

    @Test
    public void listsMyCarsAndAddsOneThatThenShows() {
        loginSeededUser();
        // A controller rather than start() lets the test pause and resume this same activity
        // later.
        ActivityController<VehicleManagerActivity> c = Robolectric.buildActivity(VehicleManagerActivity.class,
                fromMyTab(R.id.fragment_home_my_vehicle_manager_textView)).setup();
        VehicleManagerActivity cars = c.get();
        ListView list = list(cars);
        await(() -> rows(list) == 2);
        // Row 0 is 苏AD3579 and row 1 the car with a file number, so the newer car is listed first.
        assertEquals("苏AD3579", cell(list, 0, R.id.item_palte_number));
        assertEquals("DA20150001", cell(list, 1, R.id.item_file_card_number));
        assertEquals("录入时间：2026-07-01 12:00", cell(list, 0, R.id.item_input_time));

        click(cars, R.id.ib_right);
        AddCarActivity add = start(AddCarActivity.class, nextStarted(cars));
        type(add, R.id.car_numb_et, "苏E88E88");
        type(add, R.id.car_frame_numb_et, "LSGPC52U6AF102030");
        type(add, R.id.car_engine_numb_et, "LDE123");
        type(add, R.id.car_brand_et, "别克英朗");
        type(add, R.id.car_remark_et, "新车");
        click(add, R.id.confirm_btn);
        awaitToast("新增车辆成功");
        assertTrue(add.isFinishing());
        // The new car is appended as the third stored record; joining five fields checks them in a
        // single assertion.
        List<JsonObject> stored = StandInServer.records("cars", "1");
        assertEquals(3, stored.size());
        JsonObject car = stored.get(2);
        assertEquals("苏E88E88 LSGPC52U6AF102030 LDE123 别克英朗 新车", String.join(" ", car.get("license").getAsString(),
                car.get("carCode").getAsString(), car.get("carEngine").getAsString(),
                car.get("carType").getAsString(), car.get("carRemark").getAsString()));

        // Resuming reloads the list, and the new car now takes row 0.
        c.pause().resume();
        await(() -> rows(list) == 3);
        assertEquals("苏E88E88", cell(list, 0, R.id.item_palte_number));
        assertEquals("别克英朗", cell(list, 0, R.id.item_vehicle_brand_number));

        // Position 2 is row 1, where 苏AD3579 moved after the new car took row 0; its id extra is
        // "2".
        list.performItemClick(null, 2, 0);
        Intent detail = nextStarted(cars);
        assertEquals(VehicleDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("id"));
    }

    @Test
    public void pagesFifteenCarsAtATimeUntilTheLast() {
        login("13600136011", "123456");
        int[] answered = {0};
        // Counts finished car/list requests: the rows already read 15 after the first answer, so
        // only this count shows both page-0 answers are in.
        VolleyManager.getRequestQueue().addRequestFinishedListener(r -> answered[0] += r.getUrl().endsWith("car/list") ? 1 : 0);
        VehicleManagerActivity cars = start(VehicleManagerActivity.class);
        View pull = cars.findViewById(R.id.plv_refresh);
        ListView list = list(cars);
        // page 0 is asked for on create and on resume; both answers are in
        await(() -> answered[0] == 2);
        assertEquals(15, rows(list));
        assertEquals("苏C10026", cell(list, 0, R.id.item_palte_number));
        pullUp(pull);
        // Plates run down from 苏C10026 at row 0 to 苏C10011 at row 15: 10026 − 10011 + 1 = 16 cars,
        // so the second page adds one.
        await(() -> rows(list) == 16);
        assertEquals("苏C10011", cell(list, 15, R.id.item_palte_number));
        pullUp(pull);
        // No row count changes when there is nothing more, so the test idles two seconds and
        // checks for the toast instead.
        idleFor(2000);
        assertTrue(ShadowToast.showedToast("已经没有更多记录"));
        pullDown(pull);
        // Pulling down reloads from page 0, cutting the list back to 15.
        await(() -> rows(list) == 15);
    }

    @Test
    public void deletingTheOnlyCarLeavesAnEmptyList() {
        // This user has exactly one car.
        login("13900139000", "654321");
        ActivityController<VehicleManagerActivity> c = Robolectric.buildActivity(VehicleManagerActivity.class).setup();
        ListView list = list(c.get());
        await(() -> rows(list) == 1);
        list.performItemClick(null, 1, 0);
        VehicleDetailActivity detail = start(VehicleDetailActivity.class, nextStarted(c.get()));
        // The delete button gets its listener only after the car has loaded.
        await(() -> detail.findViewById(R.id.delete_btn).hasOnClickListeners());
        click(detail, R.id.delete_btn);
        awaitToast("删除成功");
        // Resuming reloads, and the empty answer must clear the old row.
        c.pause().resume();
        await(() -> rows(list) == 0);
    }

    private static ListView list(VehicleManagerActivity cars) {
        return ((PullToRefreshListView) cars.findViewById(R.id.plv_refresh)).getRefreshableView();
    }

    /** Rows shown, without the pull header and footer. */
    private static int rows(ListView list) {
        // Two rows are the pull header and footer; with no adapter yet, the list counts as empty.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - 2;
    }

    private static String cell(ListView list, int row, int id) {
        // Position row + 1 skips the header, and a null convert view builds a fresh item view.
        View item = list.getAdapter().getView(row + 1, null, list);
        return ((TextView) item.findViewById(id)).getText().toString();
    }
}
