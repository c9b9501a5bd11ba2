/*
 * Tests password recovery for the seeded mobile. The first test gets a code from StandInServer,
 * sets a new password, and logs in with it to reach home. The second checks the code button's
 * mobile checks and the submit checks in their fixed order. It then tries a code that was never
 * sent, and checks the reset button and the help link. `fill` types all four fields every time, so
 * no value carries over from the case before.
 */
package com.garteno.qcwx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.garteno.qcwx.JobTest;
import com.garteno.qcwx.R;
import com.garteno.qcwx.app.QCWXApplication;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

public class ForgetPasswordActivityTest extends JobTest {

    /**
     * The seeded user's 11-digit mobile; the 9- and 10-digit variants below are rejected as
     * invalid.
     */
    private static final String MOBILE = "13800138000";

    @Test
    public void resetsThePasswordWithACodeAndLogsInWithIt() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.activity_login_forget_button);
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class, nextStarted(login));
        type(forget, R.id.activity_forget_pw_id_editText, MOBILE);
        click(forget, R.id.activity_forget_pw_code_Button);
        awaitToast("验证成功");
        // After a successful send the code field already holds the code StandInServer issued for
        // this mobile.
        assertEquals(StandInServer.code(MOBILE), text(forget, R.id.activity_forget_pw_code_editText));
        type(forget, R.id.activity_forget_pw_pw_editText, "new654");
        type(forget, R.id.activity_forget_pw_pw_again_editText, "new654");
        click(forget, R.id.activity_forget_pw_sure_button);
        awaitToast("密码修改成功");
        // StandInServer now stores the new password for the account.
        assertEquals("new654", StandInServer.user(MOBILE).get("password").getAsString());

        // Finishing the reset starts login, and that intent is used to open it.
        LoginActivity again = start(LoginActivity.class, nextStarted(forget));
        type(again, R.id.activity_login_id_editText, MOBILE);
        type(again, R.id.activity_login_pw_editText, "new654");
        click(again, R.id.activity_login_login_button);
        await(() -> QCWXApplication.getInstance().isLogin());
        assertEquals(HomeActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void checksInOrderRefusesAWrongCodeResetsAndHelps() {
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class);
        click(forget, R.id.activity_forget_pw_code_Button);
        assertEquals("请输入您的手机号", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.activity_forget_pw_id_editText, "138001380");
        click(forget, R.id.activity_forget_pw_code_Button);
        assertEquals("您输入的手机号不合法", ShadowToast.getTextOfLatestToast());

        // Columns are mobile, code, password, repeat and expected toast. Each case passes every
        // earlier check and fails the next, so the mobile's length is checked only after the
        // passwords match, and the five-character "new65" fails the length check only after that.
        String[][] cases = {
                {"", "", "", "", "请输入账号"},
                {MOBILE, "", "", "", "请输入验证码"},
                {MOBILE, "123456", "", "", "请输入新密码"},
                {MOBILE, "123456", "new654", "", "请再次输入新密码"},
                {MOBILE, "123456", "new654", "new655", "两次输入的密码不一致"},
                {"1380013800", "123456", "new654", "new654", "您输入的手机号不合法"},
                {MOBILE, "123456", "new65", "new65", "请输入6位以上密码"},
        };
        for (String[] c : cases) {
            fill(forget, c);
            click(forget, R.id.activity_forget_pw_sure_button);
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }

        // no code was sent to this mobile, so any code is wrong
        fill(forget, new String[] {MOBILE, "123456", "new654", "new654"});
        click(forget, R.id.activity_forget_pw_sure_button);
        awaitToast("验证码错误");
        // The failed reset leaves the seeded password "123456" in place, and the screen stays open
        // for another try.
        assertEquals("123456", StandInServer.user(MOBILE).get("password").getAsString());
        assertFalse(forget.isFinishing());

        click(forget, R.id.activity_forget_pw_reset_button);
        // The reset button must empty all four fields.
        for (int id : new int[] {R.id.activity_forget_pw_id_editText, R.id.activity_forget_pw_code_editText,
                R.id.activity_forget_pw_pw_editText, R.id.activity_forget_pw_pw_again_editText}) {
            assertEquals("", text(forget, id));
        }

        click(forget, R.id.activity_forget_pw_no_receive_button);
        // The help button opens WarmPromptActivity.
        assertEquals(WarmPromptActivity.class.getName(), nextStarted(forget).getComponent().getClassName());
    }

    private static void fill(ForgetPasswordActivity forget, String[] values) {
        type(forget, R.id.activity_forget_pw_id_editText, values[0]);
        type(forget, R.id.activity_forget_pw_code_editText, values[1]);
        type(forget, R.id.activity_forget_pw_pw_editText, values[2]);
        type(forget, R.id.activity_forget_pw_pw_again_editText, values[3]);
    }
}
