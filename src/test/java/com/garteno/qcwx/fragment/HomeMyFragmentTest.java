/*
 * Robolectric tests for the My tab of the home screen: the logged-in user's name and rounded head
 * image, the screen each entry opens, and logging out. Logging out clears the user in the
 * application and its preferences. A test then follows the login screen's back key to a new home
 * screen that sends the user to login again. openTab starts the home screen and switches to this
 * tab.
 */
package com.garteno.qcwx.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.garteno.qcwx.JobTest;
import com.garteno.qcwx.R;
import com.garteno.qcwx.activity.HomeActivity;
import com.garteno.qcwx.activity.LoginActivity;
import com.garteno.qcwx.app.QCWXApplication;

import org.junit.Test;

public class HomeMyFragmentTest extends JobTest {

    @Test
    public void showsTheUserAndOpensEveryEntry() {
        loginSeededUser();
        HomeActivity home = openTab();
        assertEquals("张伟", text(home, R.id.fragment_home_my_name_textView));
        ImageView head = (ImageView) home.findViewById(R.id.fragment_home_my_head_imageView);
        // The head image loads after the tab opens and is shown as a rounded bitmap.
        await(() -> head.getDrawable() instanceof RoundedBitmapDrawable);

        // Each row pairs an entry view with the activity it must start, named by its short class
        // name relative to the app package, such as ".activity.MyOrderActivity".
        Object[][] entries = {
                {R.id.fragment_home_my_head_imageView, "PersonalData"},
                {R.id.fragment_home_my_insider_grade_textView, "MemberGrade"},
                {R.id.fragment_home_my_vehicle_manager_textView, "VehicleManager"},
                {R.id.fragment_home_my_my_repair_textView, "MyService"},
                {R.id.fragment_home_my_my_appointment_textView, "MyReserve"},
                {R.id.fragment_home_my_my_consult_textView, "MyCostume"},
                {R.id.fragment_home_my_my_coupon_textView, "MyCoupon"},
                {R.id.fragment_home_my_my_order_textView, "MyOrder"},
                {R.id.shopping_car, "ShoppingCar"},
                {R.id.Safeguard, "MySafeguard"},
                {R.id.fragment_home_my_update_password_textView, "UpdatePassword"},
        };
        for (Object[] e : entries) {
            click(home, (Integer) e[0]);
            assertEquals(".activity." + e[1] + "Activity", nextStarted(home).getComponent().getShortClassName());
        }
    }

    @Test
    public void logsOutToLoginForgettingTheUserAndBackOpensHomeThatAsksAgain() {
        loginSeededUser();
        HomeActivity home = openTab();
        click(home, R.id.fragment_home_my_bow_out_textView);
        Intent toLogin = nextStarted(home);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // The login screen is started with "exit" set to the string "true".
        assertEquals("true", toLogin.getStringExtra("exit"));
        assertTrue(home.isFinishing());
        assertFalse(QCWXApplication.getInstance().isLogin());
        assertNull(QCWXApplication.getInstance().getData());
        // The saved "user" entry holds the string "false" rather than being absent.
        assertEquals("false", QCWXApplication.getInstance().getSharedPreferences("UserInfo", Context.MODE_PRIVATE)
                .getString("user", null));

        LoginActivity login = start(LoginActivity.class, toLogin);
        // Back on a login screen opened by logout starts HomeActivity.
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent back = nextStarted(login);
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        HomeActivity again = start(HomeActivity.class, back);
        // With no user logged in, tapping the My tab starts login.
        click(again, R.id.rl_user);
        assertEquals(LoginActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    private static HomeActivity openTab() {
        HomeActivity home = startHome();
        click(home, R.id.rl_user);
        // Runs the tab switch now so the fragment's views are attached before the tests look them
        // up.
        home.getFragmentManager().executePendingTransactions();
        return home;
    }
}
