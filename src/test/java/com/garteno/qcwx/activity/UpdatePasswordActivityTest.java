/*
 * Robolectric tests for changing the logged-in user's password, checked against the record
 * StandInServer keeps for the seeded phone number. Local input rules are tried case by case, with
 * toasts read at once. Outcomes that depend on the server are awaited, and the stored password is
 * read back to show whether the change took effect.
 */
package com.garteno.qcwx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garteno.qcwx.JobTest;
import com.garteno.qcwx.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

public class UpdatePasswordActivityTest extends JobTest {

    @Test
    public void changesThePasswordFromTheMyTab() {
        loginSeededUser();
        UpdatePasswordActivity screen = start(UpdatePasswordActivity.class,
                fromMyTab(R.id.fragment_home_my_update_password_textView));
        // The old password is the seeded user's own, and the new one is typed the same twice.
        fill(screen, "123456", "abc789", "abc789");
        click(screen, R.id.activity_update_password_sure_button);
        awaitToast("密码修改成功");
        assertTrue(screen.isFinishing());
        // The server record confirms the change itself, not just the success toast.
        assertEquals("abc789", StandInServer.user("13800138000").get("password").getAsString());
    }

    @Test
    public void checksTheInputAndShowsTheServersAnswerToAWrongOldPassword() {
        loginSeededUser();
        UpdatePasswordActivity screen = start(UpdatePasswordActivity.class);
        // Each row holds old, new and repeated password and the toast expected; the checks run in
        // turn, so only the first failing rule is shown. Length bounds: "abc78" has 5 characters
        // and "abcdefghij123456789" has 19, just outside 6–18.
        String[][] cases = {
                {"", "", "", "原密码不能为空"},
                {"123456", "", "", "新密码不能为空"},
                {"123456", "abc789", "abc788", "两次输入的密码不一致"},
                {"123456", "abc78", "abc78", "请输入6-18位密码"},
                {"123456", "abcdefghij123456789", "abcdefghij123456789", "请输入6-18位密码"},
        };
        // The toasts are read right after each click without waiting, so these checks answer on
        // the device before any request.
        for (String[] c : cases) {
            fill(screen, c[0], c[1], c[2]);
            click(screen, R.id.activity_update_password_sure_button);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // Well-formed input with a wrong old password passes every local check, so the refusal
        // comes from the server's answer and has to be awaited.
        fill(screen, "654321", "abc789", "abc789");
        click(screen, R.id.activity_update_password_sure_button);
        awaitToast("原密码错误");
        assertFalse(screen.isFinishing());
        // The stored password is still the seeded one after the refusal.
        assertEquals("123456", StandInServer.user("13800138000").get("password").getAsString());
    }

    /**
     * Sets all three fields every time, so nothing typed for an earlier case is carried into the
     * next.
     */
    private static void fill(UpdatePasswordActivity screen, String old, String pw, String again) {
        type(screen, R.id.activity_update_password_old_editText, old);
        type(screen, R.id.activity_update_password_new_editText, pw);
        type(screen, R.id.activity_update_password_again_editText, again);
    }
}
