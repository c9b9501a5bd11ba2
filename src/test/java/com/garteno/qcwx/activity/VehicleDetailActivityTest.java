/*
 * Robolectric tests for viewing, editing and deleting one of the seeded user's cars, with the
 * results read back from StandInServer's car records for user "1". The detail screen opens
 * read-only, edit mode swaps the visible button row and enables the fields, and saving or
 * cancelling returns it to read-only. The input checks reuse AddCarActivityTest.assertCheck, and a
 * car that has a file number stays locked.
 */
package com.garteno.qcwx.activity;

import static com.garteno.qcwx.activity.AddCarActivityTest.assertCheck;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.garteno.qcwx.JobTest;
import com.garteno.qcwx.R;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;

import standin.StandInServer;

public class VehicleDetailActivityTest extends JobTest {

    @Test
    public void editsAndSavesACarThenDeletesIt() {
        loginSeededUser();
        VehicleManagerActivity cars = start(VehicleManagerActivity.class);
        ListView list = ((PullToRefreshListView) cars.findViewById(R.id.plv_refresh)).getRefreshableView();
        // A count of 4 is the two cars plus the list's header and footer rows.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        // Position 1 is the first car row, the car with id 2, which is stored at index 1 of user
        // 1's cars.
        list.performItemClick(null, 1, 0);
        VehicleDetailActivity detail = start(VehicleDetailActivity.class, nextStarted(cars));
        // The fields are filled only after the car loads.
        await(() -> "苏AD3579".equals(text(detail, R.id.car_numb_et)));
        assertEquals("EA211X8", text(detail, R.id.car_engine_numb_et));
        assertFalse(detail.findViewById(R.id.car_numb_et).isEnabled());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.operation_ll).getVisibility());

        // Edit mode enables the fields and shows edit_operation_ll in place of operation_ll.
        click(detail, R.id.edit_btn);
        assertTrue(detail.findViewById(R.id.car_numb_et).isEnabled());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.edit_operation_ll).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.operation_ll).getVisibility());
        type(detail, R.id.car_numb_et, "苏AD3580");
        type(detail, R.id.car_remark_et, "换了牌照");
        click(detail, R.id.confirm_btn);
        awaitToast("编辑成功");
        // After saving, the test waits until the plate field is disabled again before reading the
        // read-only layout.
        await(() -> !detail.findViewById(R.id.car_numb_et).isEnabled());
        assertEquals("苏AD3580", text(detail, R.id.car_numb_et));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.operation_ll).getVisibility());
        JsonObject car = StandInServer.records("cars", "1").get(1);
        assertEquals("苏AD3580", car.get("license").getAsString());
        assertEquals("换了牌照", car.get("carRemark").getAsString());
        // The frame number, which was not touched, is kept by the save.
        assertEquals("LFV2A21K8H3047721", car.get("carCode").getAsString());

        click(detail, R.id.delete_btn);
        awaitToast("删除成功");
        assertTrue(detail.isFinishing());
        // Deleting closes the screen and leaves one of the two cars.
        assertEquals(1, StandInServer.records("cars", "1").size());
    }

    @Test
    public void editChecksTheInputAndCancelRestoresTheCar() {
        loginSeededUser();
        // Starting with only the id extra loads the same car that the list opens.
        VehicleDetailActivity detail = start(VehicleDetailActivity.class, new Intent().putExtra("id", "2"));
        await(() -> "苏AD3579".equals(text(detail, R.id.car_numb_et)));
        click(detail, R.id.edit_btn);
        // Each check types a plate and a frame number and expects the given tip: both empty, a
        // malformed plate, a 17-character frame number with '*', and an 18-character one.
        assertCheck(detail, "", "", R.string.add_car_input_tip);
        assertCheck(detail, "苏A-2345", "", R.string.add_car_input_error_tip);
        assertCheck(detail, "苏AD3580", "LFV2A21K8H304772*", R.string.add_car_input_error_tip1);
        assertCheck(detail, "苏AD3580", "LFV2A21K8H30477211", R.string.add_car_input_error_tip2);

        // Cancel puts back the loaded values and the read-only layout.
        click(detail, R.id.cancel_btn);
        assertEquals("苏AD3579", text(detail, R.id.car_numb_et));
        assertEquals("LFV2A21K8H3047721", text(detail, R.id.car_frame_numb_et));
        assertFalse(detail.findViewById(R.id.car_numb_et).isEnabled());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.operation_ll).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.edit_operation_ll).getVisibility());
        // Waiting half a second gives any request time to land, so the unchanged stored license
        // shows that cancel saved nothing.
        idleFor(500);
        assertEquals("苏AD3579", StandInServer.records("cars", "1").get(1).get("license").getAsString());
    }

    @Test
    public void aCarWithACardNumberIsReadOnly() {
        loginSeededUser();
        // Car id 1 is the one carrying a file number.
        VehicleDetailActivity detail = start(VehicleDetailActivity.class, new Intent().putExtra("id", "1"));
        await(() -> "苏A12345".equals(text(detail, R.id.car_numb_et)));
        assertEquals("DA20150001", text(detail, R.id.car_file_numb_et));
        // Even the remark is locked, and with neither button row shown the car can be neither
        // edited nor deleted.
        assertFalse(detail.findViewById(R.id.car_remark_et).isEnabled());
        assertEquals(View.GONE, detail.findViewById(R.id.operation_ll).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.edit_operation_ll).getVisibility());
    }
}
