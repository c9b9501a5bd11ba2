package com.garteno.qcwx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
        awaitToast("验证成功");
        assertEquals(StandInServer.code(MOBILE), text(register, R.id.activity_register_code_editText));
        type(register, R.id.activity_register_pw_editText, "abc123");
        type(register, R.id.activity_register_pw_again_editText, "abc123");
        click(register, R.id.activity_register_read_checkBox);
        click(register, R.id.activity_register_next_button);
        await(register::isFinishing);

        Intent step2 = nextStarted(register);
        assertEquals(RegisterInfoActivity.class.getName(), step2.getComponent().getClassName());
        RegisterInfoActivity info = start(RegisterInfoActivity.class, step2);
        click(info, R.id.register_info_submit);
        assertEquals("请输入您的昵称", ShadowToast.getTextOfLatestToast());
        type(info, R.id.register_info_nickname, "小王");
        type(info, R.id.register_info_license, "A12345");
        click(info, R.id.register_info_submit);
        assertEquals("请输入正确的车牌号", ShadowToast.getTextOfLatestToast());
        type(info, R.id.register_info_license, "苏E66666");
        click(info, R.id.register_info_woman);
        type(info, R.id.register_info_birthday, "1995-01-02");
        type(info, R.id.register_info_city, "江苏省/苏州市/姑苏区");
        type(info, R.id.register_info_car_type, "本田");
        click(info, R.id.register_info_submit);
        awaitToast("注册成功");
        JsonObject user = StandInServer.user(MOBILE);
        assertEquals("abc123", user.get("password").getAsString());
        assertEquals("小王", user.get("nickName").getAsString());
        assertEquals("2", user.get("sex").getAsString());
        assertEquals("1995-01-02", user.get("birthday").getAsString());
        assertEquals("江苏省/苏州市/姑苏区", user.get("city").getAsString());
        assertEquals("苏E66666", user.get("license").getAsString());
        assertEquals("本田", user.get("carType").getAsString());

        LoginActivity again = start(LoginActivity.class, nextStarted(info));
        type(again, R.id.activity_login_id_editText, MOBILE);
        type(again, R.id.activity_login_pw_editText, "abc123");
        click(again, R.id.activity_login_login_button);
        await(() -> QCWXApplication.getInstance().isLogin());
        assertEquals(HomeActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void checksTheCodeButtonAndStepOneInOrder() {
        RegisterActivity register = start(RegisterActivity.class);
        click(register, R.id.activity_register_code_Button);
        assertEquals("请输入您的手机号", ShadowToast.getTextOfLatestToast());
        type(register, R.id.activity_register_id_editText, "23500135000");
        click(register, R.id.activity_register_code_Button);
        assertEquals("您输入的手机号不合法", ShadowToast.getTextOfLatestToast());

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
            type(register, R.id.activity_register_id_editText, c[0]);
            type(register, R.id.activity_register_code_editText, c[1]);
            type(register, R.id.activity_register_pw_editText, c[2]);
            type(register, R.id.activity_register_pw_again_editText, c[3]);
            ((CheckBox) register.findViewById(R.id.activity_register_read_checkBox))
                    .setChecked(!c[4].equals("您还未接受《用户协议》"));
            click(register, R.id.activity_register_next_button);
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(register.isFinishing());
    }

    @Test
    public void refusesAWrongCodeAndATakenMobileAndLocksTheCodeButtonForAMinute() {
        RegisterActivity register = start(RegisterActivity.class);
        type(register, R.id.activity_register_id_editText, MOBILE);
        click(register, R.id.activity_register_code_Button);
        awaitToast("验证成功");
        idleFor(1000);
        assertEquals("59秒", text(register, R.id.activity_register_code_Button));
        assertFalse(register.findViewById(R.id.activity_register_code_Button).isClickable());
        String wrong = "000000".equals(StandInServer.code(MOBILE)) ? "111111" : "000000";
        type(register, R.id.activity_register_code_editText, wrong);
        type(register, R.id.activity_register_pw_editText, "abc123");
        type(register, R.id.activity_register_pw_again_editText, "abc123");
        click(register, R.id.activity_register_read_checkBox);
        click(register, R.id.activity_register_next_button);
        awaitToast("验证码错误");
        idleFor(60000);
        assertEquals("重新验证", text(register, R.id.activity_register_code_Button));
        assertTrue(register.findViewById(R.id.activity_register_code_Button).isClickable());

        type(register, R.id.activity_register_id_editText, "13800138000");
        click(register, R.id.activity_register_code_Button);
        await(() -> StandInServer.code("13800138000") != null
                && StandInServer.code("13800138000").equals(text(register, R.id.activity_register_code_editText)));
        click(register, R.id.activity_register_next_button);
        awaitToast("该手机号已注册");
        assertFalse(register.isFinishing());
        assertTrue(StandInServer.user(MOBILE) == null);
    }

    @Test
    public void showsTheAgreementAndTheNoCodeHelp() {
        RegisterActivity register = start(RegisterActivity.class);
        click(register, R.id.activity_register_user_agreement_button);
        RegistrationAgreementActivity agreement = start(RegistrationAgreementActivity.class, nextStarted(register));
        WebView web = (WebView) agreement.findViewById(R.id.activity_web_view_content);
        await(() -> shadowOf(web).getLastLoadData() != null);
        assertTrue(shadowOf(web).getLastLoadData().data.startsWith("<h3>用户协议</h3>"));

        click(register, R.id.activity_register_no_receive_button);
        WarmPromptActivity help = start(WarmPromptActivity.class, nextStarted(register));
        assertTrue(text(help, R.id.activity_warm_prompt_content).endsWith("客服电话：400-000-0000"));
        click(help, R.id.activity_warm_prompt_call);
        Intent call = nextStarted(help);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());
    }
}
