/*
 * Tests login and the account saved under key "user" in the "UserInfo" preferences. `saveUser`
 * writes the JSON and calls QCWXApplication's private `getUserInfo` by reflection, so the app
 * holds the account as at start-up; `saved` parses the stored JSON with Gson. The tests cover
 * home's automatic re-login with good and with bad saved credentials, a manual login from the My
 * tab, and the ordered input checks.
 */
package com.garteno.qcwx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import com.garteno.qcwx.JobTest;
import com.garteno.qcwx.R;
import com.garteno.qcwx.app.QCWXApplication;
import com.garteno.qcwx.app.VolleyManager;
import com.garteno.qcwx.network.model.PersonalDataBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

public class LoginActivityTest extends JobTest {

    @Test
    public void homeLogsInAgainWithTheSavedAccountAndSavesTheFreshUser() throws Exception {
        // The saved JSON has the seeded password but an old nickname and no ssid, so a changed
        // name and an ssid mark the fresh user.
        saveUser("{\"id\":\"1\",\"mobile\":\"13800138000\",\"nickName\":\"旧名\",\"pwd\":\"123456\"}");
        start(HomeActivity.class);
        // The saved JSON had no ssid, so one appearing means the re-login answer was written back.
        await(() -> saved().getSsid() != null);
        assertEquals("张伟", saved().getNickName());
        // The saved password is still "123456" after the fresh user replaces the old one.
        assertEquals("123456", saved().getPwd());
        assertEquals("张伟", QCWXApplication.getInstance().getData().getNickName());
    }

    @Test
    public void aFailedAutoLoginOnlyLogs() throws Exception {
        // "000000" is not the seeded password, so the automatic login is refused.
        String stale = "{\"id\":\"1\",\"mobile\":\"13800138000\",\"nickName\":\"旧名\",\"pwd\":\"000000\"}";
        saveUser(stale);
        boolean[] answered = {false};
        // Marks when a request whose URL ends in "login" finishes; the OR keeps the flag true once
        // it is seen.
        VolleyManager.getRequestQueue().addRequestFinishedListener(r -> answered[0] |= r.getUrl().endsWith("login"));
        start(HomeActivity.class);
        await(() -> answered[0]);
        // A refused automatic login shows no toast and leaves the stored JSON exactly as it was.
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(stale, prefs().getString("user", null));
    }

    @Test
    public void loggingInFromTheMyTabSavesTheUserAndOpensNothingElse() {
        HomeActivity home = start(HomeActivity.class);
        click(home, R.id.rl_user);
        LoginActivity login = start(LoginActivity.class, nextStarted(home));
        type(login, R.id.activity_login_id_editText, "13800138000");
        type(login, R.id.activity_login_pw_editText, "123456");
        click(login, R.id.activity_login_login_button);
        // The screen finishing marks success; because login was opened from the My tab, no further
        // activity is started.
        await(login::isFinishing);
        assertTrue(QCWXApplication.getInstance().isLogin());
        PersonalDataBean user = saved();
        assertEquals("1", user.getId());
        assertEquals("张伟", user.getNickName());
        assertEquals("123456", user.getPwd());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void checksTheInputInOrderAndShowsTheServersAnswerToAWrongPassword() {
        LoginActivity login = start(LoginActivity.class);
        // Columns are mobile, password and expected toast, in the order the screen checks them;
        // "1380013800" has only 10 digits.
        String[][] cases = {
                {"", "", "请输入账号"},
                {"13800138000", "", "请输入密码"},
                {"1380013800", "123456", "您输入的手机号不合法"},
                {"13800138000", "12345", "请输入6位以上密码"},
        };
        for (String[] c : cases) {
            type(login, R.id.activity_login_id_editText, c[0]);
            type(login, R.id.activity_login_pw_editText, c[1]);
            click(login, R.id.activity_login_login_button);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // The last case left the valid mobile in place, so only the password changes to the wrong
        // "654321".
        type(login, R.id.activity_login_pw_editText, "654321");
        click(login, R.id.activity_login_login_button);
        awaitToast("账号或密码错误");
        assertFalse(QCWXApplication.getInstance().isLogin());
        // After the error the progress dialog is gone and the screen stays open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(login.isFinishing());
    }

    private static SharedPreferences prefs() {
        return QCWXApplication.getInstance().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
    }

    private static PersonalDataBean saved() {
        return new Gson().fromJson(prefs().getString("user", null), PersonalDataBean.class);
    }

    /** Saves the user as LoginActivity does and reads it back as the app does when it starts. */
    private static void saveUser(String json) throws Exception {
        prefs().edit().putString("user", json).commit();
        // `getUserInfo` is private, so it is reached by reflection to load the saved JSON into the
        // application.
        Method read = QCWXApplication.class.getDeclaredMethod("getUserInfo");
        read.setAccessible(true);
        read.invoke(QCWXApplication.getInstance());
    }
}
