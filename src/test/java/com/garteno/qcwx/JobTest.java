package com.garteno.qcwx;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.garteno.qcwx.activity.HomeActivity;
import com.garteno.qcwx.activity.LoginActivity;
import com.garteno.qcwx.app.QCWXApplication;
import com.garteno.qcwx.app.VolleyManager;
import com.garteno.qcwx.network.model.PersonalDataBean;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.sun.net.httpserver.HttpServer;

import standin.StandInServer;

/**
 * Base of the job tests: the stand-in server runs in-process at the app's configured address and is
 * seeded afresh before each test; Volley answers on its own threads and is delivered on the main
 * looper, which the tests idle until the answer is in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    /**
     * Started once per class on the fixed port the app is configured to call; each test only
     * reseeds it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start(StandInServer.PORT);
    }

    @Before
    public void resetServer() {
        // Reseeding before every test keeps records one test adds (cart lines, cars, reservations)
        // out of the counts the next test asserts.
        StandInServer.reset();
    }

    /** Answers still on their way are cancelled, so that none is delivered into the next test. */
    @After
    public void stopVolley() {
        // The filter matches every request, so nothing queued survives the cancel.
        VolleyManager.getRequestQueue().cancelAll(request -> true);
        VolleyManager.getRequestQueue().stop();
    }

    /** Idles the main looper until the condition holds, failing after twenty seconds. */
    protected static void await(BooleanSupplier done) {
        // The deadline uses wall-clock time, not looper time, because answers come from real
        // network threads.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Idling first delivers answers already posted, so a condition that is already met
            // returns without sleeping.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            // The deadline is checked only after a failed check, so a condition met on the last
            // pass still passes.
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the screen");
            }
            try {
                // The sleep gives Volley's threads time to post their answer to the looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits until a list shows data rows: a pull-to-refresh list holds its header and footer rows from the start. */
    protected static void awaitRows(ListView list) {
        // A null adapter counts as not loaded. An answer with no rows never satisfies this, so the
        // wait runs out and fails.
        await(() -> list.getAdapter() != null
                && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
    }

    /** Runs the main looper's clock forward, e.g. past a screen's delayed toast. */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits until a toast with this text has been shown. */
    protected static void awaitToast(String text) {
        await(() -> ShadowToast.showedToast(text));
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    protected static void click(Activity screen, int id) {
        View view = screen.findViewById(id);
        view.performClick();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The screen the activity started last, or fails. */
    protected static Intent nextStarted(Activity screen) {
        // The intent is taken off the started list, so each started screen can be read only once.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        if (intent == null) {
            fail("no screen was started");
        }
        return intent;
    }

    /** A finger scrolls a pull-to-refresh list or grid to its top and drags down there: a refresh. */
    protected static void pullDown(View list) {
        scrollToEnd(list, -1);
        drag(list, 100, 400);
    }

    /** A finger scrolls a pull-to-refresh list or grid to its bottom and drags up there: the next page. */
    protected static void pullUp(View list) {
        scrollToEnd(list, 1);
        drag(list, 400, 100);
    }

    private static void scrollToEnd(View view, int direction) {
        AbsListView list = (AbsListView) ((PullToRefreshBase<?>) view).getRefreshableView();
        // At most 50 steps of one list height, or 100 px while the list is unmeasured. For
        // example, 50 × 100 = 5000 px for a list of height 0.
        for (int i = 0; i < 50 && list.canScrollList(direction); i++) {
            list.scrollListBy(direction * Math.max(list.getHeight(), 100));
            idleFor(20);
        }
    }

    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        // Down at fromY, a move 50 ms later to toY, then up at 100 ms, all sharing one down time.
        // The drags are 300 px: down for pullDown (100 to 400), up for pullUp.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    /** Runs the steps while the backend at the app's address answers every call with an empty body. */
    protected static void withEmptyAnswers(Runnable steps) throws IOException {
        // StandInServer releases the port first, since the empty server binds the same address.
        StandInServer.stop();
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", StandInServer.PORT), 0);
        empty.createContext("/", exchange -> {
            // A length of -1 sends 200 with no body at all.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        empty.start();
        try {
            steps.run();
        } finally {
            empty.stop(0);
            StandInServer.start(StandInServer.PORT);
        }
    }

    /** Logs in through the login screen, as a user does. */
    protected static void login(String mobile, String password) {
        LoginActivity screen = start(LoginActivity.class);
        type(screen, R.id.activity_login_id_editText, mobile);
        type(screen, R.id.activity_login_pw_editText, password);
        click(screen, R.id.activity_login_login_button);
        // The wait is on the app's login flag, because that flag is what later steps depend on.
        await(() -> QCWXApplication.getInstance().isLogin());
    }

    /** The first seeded user, 张伟, who has cars, cart lines, orders, bookings and coupons. */
    protected static void loginSeededUser() {
        login("13800138000", "123456");
    }

    /** Starts HomeActivity as a logged-in user does and waits for the auto-login it sends to be answered. */
    protected static HomeActivity startHome() {
        // Compared by reference: the wait ends when the auto-login answer replaces the stored
        // object, even if the content is equal.
        PersonalDataBean saved = QCWXApplication.getInstance().getData();
        HomeActivity home = start(HomeActivity.class);
        await(() -> QCWXApplication.getInstance().getData() != saved);
        return home;
    }

    /** Opens HomeActivity's "my" tab (logged in) and clicks the entry with this id: the screen it starts. */
    protected static Intent fromMyTab(int entry) {
        HomeActivity home = startHome();
        click(home, R.id.rl_user);
        // The tab switch commits a fragment transaction; executing it now makes the entry's view
        // findable.
        home.getFragmentManager().executePendingTransactions();
        click(home, entry);
        return nextStarted(home);
    }
}
