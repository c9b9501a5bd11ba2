package com.garteno.qcwx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.garteno.qcwx.JobTest;
import com.garteno.qcwx.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * Checks AddCarActivity's input checks for plate and frame number: each case submits both fields
 * and compares the latest toast with a string resource. It then confirms that the user still has
 * only the seeded cars and that cancel finishes the screen.
 */
public class AddCarActivityTest extends JobTest {

    @Test
    public void checksPlateAndFrameNumberBeforeSendingAndCancelCloses() {
        loginSeededUser();
        AddCarActivity add = start(AddCarActivity.class);
        assertCheck(add, "", "", R.string.add_car_input_tip);
        assertCheck(add, "苏A1234", "", R.string.add_car_input_error_tip);
        assertCheck(add, "苏A12345", "LSVAU2180N218347-", R.string.add_car_input_error_tip1);
        assertCheck(add, "苏A12345", "LSVAU2180N218347", R.string.add_car_input_error_tip2);
        // Runs the clock half a second so that any request a check had sent would be answered; the
        // user still has exactly the two seeded cars.
        idleFor(500);
        assertEquals(2, StandInServer.records("cars", "1").size());

        click(add, R.id.cancel_btn);
        assertTrue(add.isFinishing());
    }

    /** Submits plate and frame number and expects the check's message. */
    static void assertCheck(Activity screen, String plate, String frame, int message) {
        // Clearing earlier toasts makes getTextOfLatestToast reflect only this click; a click that
        // shows no toast gives null and fails the comparison.
        ShadowToast.reset();
        type(screen, R.id.car_numb_et, plate);
        type(screen, R.id.car_frame_numb_et, frame);
        click(screen, R.id.confirm_btn);
        assertEquals(screen.getString(message), ShadowToast.getTextOfLatestToast());
    }
}
