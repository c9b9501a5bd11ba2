/*
 * Covers the two-step sign-up. RegisterActivity checks the mobile, code, passwords and agreement,
 * and asks the server for a code. RegisterInfoActivity then collects nickname, plate, sex and
 * birthday and creates the account, after which logging in with the new credentials reaches
 * HomeActivity. Toasts are read as each screen's answer to a tap, and StandInServer is read back
 * to check what was stored. The code button's one-minute lock is driven by idleFor on the looper
 * clock.
 */
package com.garteno.qcwx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.garteno.qcwx.JobTest;
import com.garteno.qcwx.R;
import com.garteno.qcwx.app.QCWXApplication;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

public class RegisterActivityTest extends JobTest {

    private static final String MOBILE = "13500135000";

    @Test
    public void registersInTwoStepsAndLogsInWithTheNewAccount() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_right_text);
        RegisterActivity register = start(RegisterActivity.class, nextStarted(login));
        type(register, R.id.activity_register_id_editText, MOBILE);
        click(register, R.id.activity_register_code_Button);
        // The code request is asynchronous. On success the screen fills the code field itself with
        // the code the server issued for this mobile.
        awaitToast("验证成功");
        assertEquals(StandInServer.code(MOBILE), text(register, R.id.activity_register_code_editText));
        // The filled-in code, matching six-character passwords and a ticked agreement should pass
        // every step-one check.
        fill(register, MOBILE, text(register, R.id.activity_register_code_editText), "abc123", "abc123", true);
        // Step one finishes its screen once the server accepts, and only then is step two's intent
        // read.
        await(register::isFinishing);

        Intent step2 = nextStarted(register);
        assertEquals(RegisterInfoActivity.class.getName(), step2.getComponent().getClassName());
        RegisterInfoActivity info = start(RegisterInfoActivity.class, step2);
        // Step two checks the nickname first and then the plate format, so "A12345" is refused
        // only once a nickname is present.
        click(info, R.id.register_info_submit);
        assertEquals("请输入您的昵称", ShadowToast.getTextOfLatestToast());
        type(info, R.id.register_info_nickname, "小王");
        type(info, R.id.register_info_license, "A12345");
        click(info, R.id.register_info_submit);
        assertEquals("请输入正确的车牌号", ShadowToast.getTextOfLatestToast());
        type(info, R.id.register_info_license, "苏E66666");
        // Choosing woman is stored as sex "2", which is checked below.
        click(info, R.id.register_info_woman);
        type(info, R.id.register_info_birthday, "1995-01-02");
        click(info, R.id.register_info_submit);
        awaitToast("注册成功");
        // Each field is read back from the account the server created under this mobile.
        JsonObject user = StandInServer.user(MOBILE);
        for (String[] kv : new String[][] {{"password", "abc123"}, {"nickName", "小王"}, {"sex", "2"},
                {"birthday", "1995-01-02"}, {"license", "苏E66666"}}) {
            assertEquals(kv[1], user.get(kv[0]).getAsString());
        }

        // Success hands over to the login screen, which is started from the info screen's next
        // intent.
        LoginActivity again = start(LoginActivity.class, nextStarted(info));
        type(again, R.id.activity_login_id_editText, MOBILE);
        type(again, R.id.activity_login_pw_editText, "abc123");
        click(again, R.id.activity_login_login_button);
        // Login state is set asynchronously, so the test waits for it before checking that home
        // opened.
        await(() -> QCWXApplication.getInstance().isLogin());
        assertEquals(HomeActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void checksTheCodeButtonAndStepOneInOrder() {
        RegisterActivity register = start(RegisterActivity.class);
        click(register, R.id.activity_register_code_Button);
        assertEquals("请输入您的手机号", ShadowToast.getTextOfLatestToast());
        // These eleven digits fail the mobile format, which gives a different toast from the empty
        // case.
        type(register, R.id.activity_register_id_editText, "23500135000");
        click(register, R.id.activity_register_code_Button);
        assertEquals("您输入的手机号不合法", ShadowToast.getTextOfLatestToast());

        // Each row holds mobile, code, password, repeat and the expected toast. Except for the
        // all-empty first row, each row breaks one rule: for example, "abc12" has five characters
        // and falls under the 6-18 length rule, and the 19-character row breaks it from above.
        String[][] cases = {
                {"", "", "", "", "请输入账号"},
                {MOBILE, "", "", "", "请输入验证码"},
                {MOBILE, "123456", "", "", "请输入密码"},
                {MOBILE, "123456", "abc123", "", "请再次输入密码"},
                {MOBILE, "123456", "abc123", "abc124", "两次输入的密码不一致"},
                {"1350013500", "123456", "abc123", "abc123", "您输入的手机号不合法"},
                {MOBILE, "123456", "abc123", "abc123", "您还未接受《用户协议》"},
                {MOBILE, "123456", "abc12", "abc12", "请输入6-18位密码"},
                {MOBILE, "123456", "abcdefghij123456789", "abcdefghij123456789", "请输入6-18位密码"},
        };
        for (String[] c : cases) {
            // Only the agreement row leaves the box unticked, so in every other row the failure
            // comes from the fields.
            fill(register, c[0], c[1], c[2], c[3], !c[4].equals("您还未接受《用户协议》"));
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        // No case may get past step one.
        assertFalse(register.isFinishing());
    }

    @Test
    public void refusesAWrongCodeAndATakenMobileAndLocksTheCodeButtonForAMinute() {
        RegisterActivity register = start(RegisterActivity.class);
        type(register, R.id.activity_register_id_editText, MOBILE);
        click(register, R.id.activity_register_code_Button);
        awaitToast("验证成功");
        // One second of looper time into the countdown, the button reads 59秒 and stays
        // unclickable.
        idleFor(1000);
        assertEquals("59秒", text(register, R.id.activity_register_code_Button));
        assertFalse(register.findViewById(R.id.activity_register_code_Button).isClickable());
        // Appending a digit makes the code wrong while the rest of the form is valid.
        fill(register, MOBILE, StandInServer.code(MOBILE) + "0", "abc123", "abc123", true);
        awaitToast("验证码错误");
        // Sixty more seconds run the countdown out, which restores the label and clickability.
        idleFor(60000);
        assertEquals("重新验证", text(register, R.id.activity_register_code_Button));
        assertTrue(register.findViewById(R.id.activity_register_code_Button).isClickable());

        // This mobile is the account the cart tests log in with, so it already exists on the
        // server.
        type(register, R.id.activity_register_id_editText, "13800138000");
        click(register, R.id.activity_register_code_Button);
        // The form still holds the passwords and ticked agreement from the earlier fill. Waiting
        // for the new code means the refusal below comes from the taken mobile, not from a bad
        // code.
        await(() -> text(register, R.id.activity_register_code_editText).equals(StandInServer.code("13800138000")));
        click(register, R.id.activity_register_next_button);
        awaitToast("该手机号已注册");
        assertFalse(register.isFinishing());
        // None of the failed attempts with MOBILE created an account.
        assertNull(StandInServer.user(MOBILE));
    }

    @Test
    public void showsTheAgreementAndTheNoCodeHelp() {
        RegisterActivity register = start(RegisterActivity.class);
        click(register, R.id.activity_register_user_agreement_button);
        RegistrationAgreementActivity agreement = start(RegistrationAgreementActivity.class, nextStarted(register));
        WebView web = (WebView) agreement.findViewById(R.id.activity_web_view_content);
        // The agreement arrives asynchronously through loadDataWithBaseURL, which the shadow
        // records.
        await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.startsWith("<h3>用户协议</h3>"));

        click(register, R.id.activity_register_no_receive_button);
        WarmPromptActivity help = start(WarmPromptActivity.class, nextStarted(register));
        assertTrue(text(help, R.id.activity_warm_prompt_content).endsWith("客服电话：400-000-0000"));
        // Granting CALL_PHONE lets the call button start the ACTION_CALL intent.
        shadowOf(help.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(help, R.id.activity_warm_prompt_call);
        Intent call = nextStarted(help);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());
    }

    /** Fills step 1, ticks the agreement or not, and taps the next step. */
    private static void fill(RegisterActivity register, String mobile, String code, String pw, String again, boolean agreed) {
        type(register, R.id.activity_register_id_editText, mobile);
        type(register, R.id.activity_register_code_editText, code);
        type(register, R.id.activity_register_pw_editText, pw);
        type(register, R.id.activity_register_pw_again_editText, again);
        ((CheckBox) register.findViewById(R.id.activity_register_read_checkBox)).setChecked(agreed);
        // Each call rewrites every step-one field, so no value leaks from one case into the next.
        click(register, R.id.activity_register_next_button);
    }
}
