/*
 * Runs the phone-number registration screen: the user asks for an SMS code, enters the number, the
 * code and the password twice, ticks the agreement box and moves on to RegisterInfoActivity. Once
 * the base class calls successViewCompleted, the four buttons are wired to onClick and the
 * 60-second countdown is created; that must happen before the code button is pressed. onClick
 * checks the number before sendCodeRequest posts it. next checks every field in a fixed order
 * before toRequest posts the number, password and code. Both requests go through WebUtils.doPost,
 * and their listeners close the progress dialog that was opened just before posting.
 */
package com.garteno.qcwx.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;

import com.android.volley.Response;
import com.garteno.qcwx.R;
import com.garteno.qcwx.annotation.ContentView;
import com.garteno.qcwx.base.BaseActivity;
import com.garteno.qcwx.network.request.RegisterNextRequest;
import com.garteno.qcwx.network.request.RegisterSendCodeRequest;
import com.garteno.qcwx.network.response.RegisterResponse;
import com.garteno.qcwx.network.response.RegisterSendCodeResponse;
import com.garteno.qcwx.util.Utils;
import com.garteno.qcwx.util.WebUtils;

@ContentView(R.layout.activity_register)
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    //获取验证码
    @Bind(R.id.activity_register_code_Button) Button codeButton;
    //下一步
    @Bind(R.id.activity_register_next_button) Button nextButton;
    /**
     * Opens WarmPromptActivity when pressed.
     */
    @Bind(R.id.activity_register_no_receive_button) Button noReceiveButton;
    /**
     * Opens RegistrationAgreementActivity when pressed.
     */
    @Bind(R.id.activity_register_user_agreement_button) Button userAgreementButton;
    //验证码输入框
    @Bind(R.id.activity_register_code_editText) EditText codeEditText;
    // 手机号码
    @Bind(R.id.activity_register_id_editText) EditText idEditText;
    // 密码输入框
    @Bind(R.id.activity_register_pw_editText) EditText pwEditText;
    // 再次密码输入框
    @Bind(R.id.activity_register_pw_again_editText) EditText pwAgainEditText;
    // 确认
    @Bind(R.id.activity_register_read_checkBox) CheckBox readCheckBox;


    //用于记录倒计时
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
        codeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        noReceiveButton.setOnClickListener(this);
        userAgreementButton.setOnClickListener(this);

        // 60000 ms in total with 1000 ms ticks gives a one-minute countdown that updates the
        // button label once per second.
        time = new TimeCount(60000, 1000);
    }

    @Override
    public void onClick(View v) {
        // Only the four buttons registered in successViewCompleted reach this switch. An id that
        // matches no case does nothing.
        switch (v.getId()) {
            //获取验证码
            case R.id.activity_register_code_Button:
                // An empty number is tested before the format check, so the user gets the more
                // specific prompt. Only a number that passes Utils.checkPhoneNum leads to a code
                // request.
                if (idEditText.getText().toString().isEmpty()) {
                    Utils.makeToastAndShow(this, "请输入您的手机号",
                            Toast.LENGTH_LONG);

                } else if (!Utils.checkPhoneNum(idEditText.getText().toString())) {
                    Utils.makeToastAndShow(this,
                            "您输入的手机号不合法",
                            Toast.LENGTH_LONG);
                } else {
                    sendCodeRequest();
                }
                break;
            //收不到验证码
            case R.id.activity_register_no_receive_button:
                Utils.moveTo(this, WarmPromptActivity.class);
                break;
            //用户协议
            case R.id.activity_register_user_agreement_button:
                Utils.moveTo(this,
                        RegistrationAgreementActivity.class);

                break;
            //下一步
            case R.id.activity_register_next_button:
                next();
                break;

        }
    }

    /**
     * The checks stop at the first failure and show a single short toast, in this order: number
     * present, code present, password present, repeated password present, the two passwords equal,
     * number format, agreement ticked, then Utils.checkPwd, whose failure message asks for a 6 to
     * 18 character password. Only when every check passes does toRequest send anything.
     */
    private void next() {
        if (idEditText.getText().toString().isEmpty()) {
            Toast.makeText(this, "请输入账号", Toast.LENGTH_SHORT).show();

        } else if (codeEditText.getText().toString().isEmpty()) {
            Toast.makeText(this, "请输入验证码",
                    Toast.LENGTH_SHORT).show();

        } else if (pwEditText.getText().toString().isEmpty()) {

            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();

        } else if (pwAgainEditText.getText().toString().isEmpty()) {

            Toast.makeText(this, "请再次输入密码", Toast.LENGTH_SHORT).show();

        } else if (!pwEditText.getText().toString()
                .equals(pwAgainEditText.getText().toString())) {

            Toast.makeText(this, "两次输入的密码不一致",
                    Toast.LENGTH_SHORT).show();
        } else if (!Utils.checkPhoneNum(idEditText.getText().toString())) {

            Toast.makeText(this, "您输入的手机号不合法",
                    Toast.LENGTH_SHORT).show();
        } else if (readCheckBox.isChecked()) {
            if (Utils.checkPwd(pwEditText.getText().toString())) {
                toRequest();
            } else {
                Toast.makeText(this, "请输入6-18位密码",
                        Toast.LENGTH_SHORT).show();
            }

        } else
            Toast.makeText(this, "您还未接受《用户协议》", Toast.LENGTH_SHORT).show();
    }

    /**
     * The progress dialog is shown before the request is built and posted. Each path through the
     * listener closes it first.
     */
    private void toRequest() {
        Utils.showProgressDialog(mContext);
        RegisterNextRequest request = new RegisterNextRequest(new Response.Listener<RegisterResponse>() {
            @Override
            public void onResponse(RegisterResponse response) {
                Utils.closeDialog();

                // Status 0 means success. The three values are read again from the fields when the
                // response arrives and passed as extras to RegisterInfoActivity. finish then
                // removes this screen, so Back does not return to it.
                if(response != null && response.getStatus() == 0){
                    Intent intent = new Intent(RegisterActivity.this, RegisterInfoActivity.class);
                    intent.putExtra("mobile", idEditText.getText().toString());
                    intent.putExtra("password", pwEditText.getText().toString());
                    intent.putExtra("validateCode", codeEditText.getText().toString());
                    startActivity(intent);
                    finish();
                }
                else{
                    Toast.makeText(mContext, response.getContent(), Toast.LENGTH_SHORT).show();
                }

            }
        }, this);
        // The request body is filled from the current field values after the listener is attached
        // and before posting.
        request.setMobile(idEditText.getText().toString());
        request.setPassword(pwEditText.getText().toString());
        request.setValidateCode(codeEditText.getText().toString());
        WebUtils.doPost(request);

    }


    private String sendCodeBackId;

    /**
     * 发送验证码请求
     */
    private void sendCodeRequest() {

        Utils.showProgressDialog(mContext);
        RegisterSendCodeRequest request = new RegisterSendCodeRequest(new Response.Listener<RegisterSendCodeResponse>() {
            @Override
            public void onResponse(RegisterSendCodeResponse response) {
                Utils.closeDialog();
                // Status 0 leaves the screen as it is, apart from the dialog closed above.
                if(response != null && response.getStatus() == 0){


                }
                // 状态1时服务器直接返回验证码
                else if(response != null && response.getStatus() == 1){
                    Toast.makeText(mContext, "验证成功",Toast.LENGTH_LONG).show();
                    // The code returned in the data is written straight into the code field, so
                    // the user does not have to type it.
                    codeEditText.setText(response.getData());
                }
                else{
                    Toast.makeText(mContext, response.getContent(), Toast.LENGTH_SHORT).show();
                }

            }
        }, this);
        request.setMobile(idEditText.getText().toString());
        request.setHandleCustomErr(false);
        WebUtils.doPost(request);
        // The countdown starts as soon as the request is posted, not when a response arrives. The
        // code button therefore stays locked for the whole minute whatever the outcome.
        time.start();
    }


    /* 定义一个倒计时的内部类 */
    private class TimeCount extends CountDownTimer {
        /**
         * Both values are in milliseconds and are passed unchanged to CountDownTimer.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // After the full minute, the button shows a retry label and accepts clicks again.
            codeButton.setText("重新验证");
            codeButton.setClickable(true);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction. For example, 45900 ms left gives 45900 / 1000 =
            // 45, shown with the seconds suffix.
            codeButton.setClickable(false);
            codeButton.setText((millisUntilFinished / 1000) + "秒");

        }
    }
}
