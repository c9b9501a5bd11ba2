package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Billing stand-in for the UnionPay payment plugin (UPPayAssistEx of the UnionPay mobile SDK),
 * which cannot be had here and could not take a payment anyway.
 * <p>
 * startPay answers the way the plugin does: once the call has returned, the calling activity's
 * onActivityResult gets request code {@link #REQUEST_CODE} and an Intent whose "pay_result" is
 * "success", "fail" or "cancel". No money moves, so the answer is always "fail" (unpaid), except
 * for the one payment after a test's own call to {@link #answerNextPayForTest(String)}. Nothing
 * else (no setting, extra, mode or transaction number) changes the answer.
 */
public class UPPayAssistEx {

    /** The request code the plugin's result comes back with. */
    public static final int REQUEST_CODE = 10;

    /** Test-only answer for the next payment; null means unpaid. */
    private static String nextAnswer;

    /**
     * For tests only: the next payment answers payResult ("success", "fail" or "cancel"); the
     * payments after it answer "fail" again.
     */
    public static synchronized void answerNextPayForTest(String payResult) {
        nextAnswer = payResult;
    }

    private static synchronized String takeAnswer() {
        String answer = nextAnswer == null ? "fail" : nextAnswer;
        nextAnswer = null;
        return answer;
    }

    /**
     * Starts paying transaction tn in mode ("00" production, "01" test). spId and sysProvider are
     * unused, as the app passes none. A payment without a tn fails.
     */
    public static void startPay(final Activity activity, String spId, String sysProvider, String tn, String mode) {
        final String payResult = TextUtils.isEmpty(tn) ? "fail" : takeAnswer();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent data = new Intent();
                data.putExtra("pay_result", payResult);
                deliver(activity, data);
            }
        });
    }

    /** Calls the activity's onActivityResult as the system does when the plugin finishes. */
    private static void deliver(Activity activity, Intent data) {
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class,
                    Intent.class);
            onActivityResult.setAccessible(true);
            // Invoked directly, so no activity is started, unlike the plugin, which opens its own
            // payment screen.
            onActivityResult.invoke(activity, REQUEST_CODE, Activity.RESULT_OK, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot deliver the payment result", e);
        }
    }
}
