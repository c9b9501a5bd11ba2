/*
 * Checks the service tab's QQ links and its phone row against Robolectric's package manager. An
 * intent starts only if install registered an app for exactly that intent; otherwise the tab shows
 * a toast. serviceTab opens the tab and runs the fragment transaction at once so its views can be
 * found. The phone row dials without the CALL_PHONE permission and calls once it is granted.
 */
package com.garteno.qcwx.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.garteno.qcwx.JobTest;
import com.garteno.qcwx.R;
import com.garteno.qcwx.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Robolectric's package manager stands for the phone: a link starts only what an installed app handles. */
public class HomeServerFragmentTest extends JobTest {

    private static final String QQ = "mqqwpa://im/chat?chat_type=wpa&uin=";
    /**
     * LINKS[i] opens the QQ chat for "1000000" + (3 + i); for example, i = 0 gives 10000003 and i
     * = 3 gives 10000006.
     */
    private static final int[] LINKS = {R.id.fragment_home_server_car_doctor_one_textView,
            R.id.fragment_home_server_car_doctor_two_textView, R.id.fragment_home_server_home_server_one_textView,
            R.id.fragment_home_server_home_server_two_textView};

    @Before
    public void onlyInstalledAppsOpenLinks() {
        // With activity checks on, a started intent that nothing resolves throws
        // ActivityNotFoundException instead of being recorded. This runs before each test.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    @Test
    public void qqLinksOpenQqAndThePhoneRowCalls() {
        for (int i = 0; i < LINKS.length; i++) {
            // Each link's own number is registered, so a link that used another number would not
            // resolve.
            install(new Intent(Intent.ACTION_VIEW, Uri.parse(QQ + "1000000" + (3 + i))), "com.tencent.mobileqq");
        }
        // Both CALL and DIAL resolve, so the phone row can start whichever one the permission
        // allows.
        install(new Intent(Intent.ACTION_CALL, Uri.parse("tel:400-000-0000")), "com.android.server.telecom");
        install(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000")), "com.android.dialer");
        HomeActivity home = serviceTab();
        assertEquals("400-000-0000", text(home, R.id.fragment_home_server_cell_phone_textView));

        for (int i = 0; i < LINKS.length; i++) {
            home.findViewById(LINKS[i]).performClick();
            Intent chat = nextStarted(home);
            assertEquals(Intent.ACTION_VIEW, chat.getAction());
            assertEquals(QQ + "1000000" + (3 + i), chat.getDataString());
        }
        // Every link resolved, so no "not installed" toast appeared.
        assertNull(ShadowToast.getTextOfLatestToast());

        // without the call permission the dialer is offered the number; with it the number is called
        home.findViewById(R.id.fragment_home_server_cell_phone_linearLayout).performClick();
        assertEquals(Intent.ACTION_DIAL, nextStarted(home).getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        home.findViewById(R.id.fragment_home_server_cell_phone_linearLayout).performClick();
        Intent dial = nextStarted(home);
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void withoutQqEachLinkSaysSo() {
        HomeActivity home = serviceTab();
        for (int link : LINKS) {
            // Reset per link, so each click must show its own toast.
            ShadowToast.reset();
            home.findViewById(link).performClick();
            assertEquals("没安装QQ", ShadowToast.getTextOfLatestToast());
        }
        // No activity was started by any of the four links.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    private static HomeActivity serviceTab() {
        HomeActivity home = start(HomeActivity.class);
        home.findViewById(R.id.rl_server).performClick();
        // Without this, the tab's fragment views would not yet be attached when the tests look
        // them up.
        home.getFragmentManager().executePendingTransactions();
        return home;
    }

    private static void install(Intent intent, String app) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = app;
        info.activityInfo.name = app + ".MainActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }
}
