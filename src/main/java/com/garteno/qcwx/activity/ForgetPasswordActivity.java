/*
 * Resets an account password using a phone number and an SMS-style verification code.
 * successViewCompleted attaches click listeners and creates the 60-second timer, and onClick
 * dispatches taps by view id. The code button checks the phone number, then sendCodeRequest posts
 * a code request and starts the timer. The confirm button runs sure, which checks the form and
 * calls toRequest to post the new password. A status 0 reply opens the login screen and closes
 * this one. The timer field is shared state and must be created before any tap on the code button.
 */
package com.garteno.qcwx.activity;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;

import com.android.volley.Response;
import com.garteno.qcwx.R;
import com.garteno.qcwx.annotation.ContentView;
import com.garteno.qcwx.base.BaseActivity;
import com.garteno.qcwx.network.request.ForgetPasswordRequest;
import com.garteno.qcwx.network.request.RegisterSendCodeRequest;
import com.garteno.qcwx.network.response.ForgetPasswordResponse;
import com.garteno.qcwx.network.response.RegisterSendCodeResponse;
import com.garteno.qcwx.util.Utils;
import com.garteno.qcwx.util.WebUtils;

@ContentView(R.layout.activity_forget_password)
public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {
    //手机号
    @Bind(R.id.activity_forget_pw_id_editText)
    EditText idEditText;
    //重新获取验证码
    @Bind(R.id.activity_forget_pw_code_Button)
    Button codeButton;
    //密码
    @Bind(R.id.activity_forget_pw_pw_editText)
    EditText pwEditText;
    //在次输入密码
    @Bind(R.id.activity_forget_pw_pw_again_editText)
    EditText pwAgainEditText;
    //验证码
    @Bind(R.id.activity_forget_pw_code_editText)
    EditText codeEditText;
    //确定
    @Bind(R.id.activity_forget_pw_sure_button)
    Button sureButton;
    //未收到验证码?
    @Bind(R.id.activity_forget_pw_no_receive_button)
    Button noReceiveButton;
    //重置
    @Bind(R.id.activity_forget_pw_reset_button)
    Button resetButton;
    //背景
    @Bind(R.id.activity_forget_pw_Layout)
    View parentLayout;

    /**
     * Null until successViewCompleted runs; sendCodeRequest calls start on it with no null check.
     */
    private TimeCount time;

    @Override
    protected void initBase() {

    }

    @Override
    public boolean customLoadingState() {
        return false;
    }

    @Override
    protected void successViewCompleted(View successView) {

        // A tap on parentLayout is also routed to onClick, where it hides the keyboard.
        codeButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        noReceiveButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        parentLayout.setOnClickListener(this);

        // Counts down 60000 ms with a tick every 1000 ms, which drives the code button's seconds
        // label.
        time = new TimeCount(60000, 1000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_forget_pw_code_Button://重新获取验证码
                // The empty check comes before the format check, so a blank field gets its own
                // prompt rather than the invalid-number message.
                if (idEditText.getText().toString().isEmpty())
                    Utils.makeToastAndShow(this, "请输入您的手机号", Toast.LENGTH_LONG);
                else {
                    if (Utils.checkPhoneNum(idEditText.getText().toString()))
                        sendCodeRequest();
                    else
                        Utils.makeToastAndShow(this, "您输入的手机号不合法", Toast.LENGTH_LONG);
                }
                break;
            case R.id.activity_forget_pw_sure_button:
                sure();
                break;
            case R.id.activity_forget_pw_no_receive_button://未收到验证码
                Utils.moveTo(this, WarmPromptActivity.class);
                break;
            case R.id.activity_forget_pw_reset_button://重置
                idEditText.setText("");
                pwEditText.setText("");
                pwAgainEditText.setText("");
                codeEditText.setText("");
                break;
            case R.id.activity_forget_pw_Layout://背景
                // Hides the soft keyboard for the window the tapped background belongs to.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                break;
        }
    }
    /**
     * 获取验证码请求
     */
    private void sendCodeRequest() {
        // The progress dialog stays open until onResponse closes it.
        Utils.showProgressDialog(mContext);
        RegisterSendCodeRequest request = new RegisterSendCodeRequest(new Response.Listener<RegisterSendCodeResponse>() {
            @Override
            public void onResponse(RegisterSendCodeResponse response) {
                Utils.closeDialog();
                // Status 0 only closes the dialog. Status 1 shows a success toast and copies the
                // response data into the code field. Any other status shows the server's content
                // text.
                if (response != null && response.getStatus() == 0) {

                } else if (response != null && response.getStatus() == 1) {
                    Toast.makeText(mContext, "验证成功", Toast.LENGTH_LONG).show();
                    codeEditText.setText(response.getData());
                } else {
                    Toast.makeText(mContext, response.getContent(), Toast.LENGTH_SHORT).show();
                }
            }
        }, this);
        // Uses the phone number as it reads when the button is tapped.
        request.setMobile(idEditText.getText().toString());
        request.setHandleCustomErr(false);
        //执行请求
        WebUtils.doPost(request);
        // Starts right after posting, without waiting for the reply, so the code button is locked
        // for 60 seconds whatever the result.
        time.start();
    }
    /**
     * Checks run in a fixed order, and the first failure shows its toast and stops: phone, code,
     * password and repeat must be non-empty, the two passwords must match, then the phone number
     * must be valid, then the password length is checked. For example, phone and code filled in
     * with matching passwords "12345" reaches the length check and is rejected.
     */
    private void sure() {
        if (idEditText.getText().toString().isEmpty()) {
            Toast.makeText(this, "请输入账号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (codeEditText.getText().toString().isEmpty()) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (pwEditText.getText().toString().isEmpty()) {
            Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (pwAgainEditText.getText().toString().isEmpty()) {
            Toast.makeText(this, "请再次输入新密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!pwEditText.getText().toString().equals(pwAgainEditText.getText().toString())) {
            Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            return;
        } else if (Utils.checkPhoneNum(idEditText.getText().toString())) {//检查手机号码是否合法
            // Rejects passwords shorter than six characters: "12345" (length 5) fails, and
            // "123456" (length 6) goes on to toRequest.
            if (pwEditText.getText().toString().length() < 6) {
                Toast.makeText(this, "请输入6位以上密码", Toast.LENGTH_SHORT).show();
                return;
            } else
                toRequest();
        } else {
            Toast.makeText(this, "您输入的手机号不合法", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    private void toRequest() {
        Utils.showProgressDialog(mContext);
        // Status 0 means success, status 8 means a wrong code, and any other status shows the
        // server's content text.
        ForgetPasswordRequest request = new ForgetPasswordRequest(
                new Response.Listener<ForgetPasswordResponse>() {
                    @Override
                    public void onResponse(final ForgetPasswordResponse response) {
                        Utils.closeDialog();
                        if (response != null && response.getStatus() == 0) {

                            Toast.makeText(mContext, "密码修改成功", Toast.LENGTH_SHORT).show();
                            // finish after moveTo takes this screen off the back stack, so Back
                            // from the login screen does not return to the reset form.
                            Utils.moveTo(ForgetPasswordActivity.this, LoginActivity.class, "ForgetPasswordActivity", "ForgetPasswordActivity");
                            finish();
                        } else if (response != null && response.getStatus() == 8) {
                            Log.e("response", response.getStatus() + "");
                            Toast.makeText(mContext, "验证码错误", Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(mContext, response.getContent(), Toast.LENGTH_SHORT).show();
                    }
                }, this);

        // Sends the phone, the new password and the code exactly as typed in their fields at
        // submit time.
        request.setMobile(idEditText.getText().toString());
        request.setPassword(pwEditText.getText().toString());
        request.setValidateCode(codeEditText.getText().toString());
        request.setHandleCustomErr(false);
        // 执行请求
        WebUtils.doPost(request);

    }

    /**
     * 计时器
     */
    private class TimeCount extends CountDownTimer {

        /**
         * Shows the remaining seconds on codeButton while counting and keeps it unclickable until
         * the countdown ends.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕
            // Makes the code button clickable again once the 60 seconds have run out.
            codeButton.setText("重新验证");
            codeButton.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程
            codeButton.setClickable(false);
            // Integer division drops the remainder, so a value of 59500 ms shows "59秒".
            codeButton.setText(millisUntilFinished / 1000 + "秒");
        }
    }

}
