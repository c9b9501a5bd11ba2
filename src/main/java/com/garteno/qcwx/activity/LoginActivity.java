/*
 * Login screen. It checks the phone number and password locally, posts a login request, and on
 * success stores the returned profile both in the application singleton and in shared preferences
 * before finishing. The intent extras "exit", "RegisterInfoActivity" and "ForgetPasswordActivity"
 * mark how the screen was reached, and when one is set, leaving or logging in also opens
 * HomeActivity. The toolbar's right text opens registration, and the forget button opens password
 * recovery.
 */
package com.garteno.qcwx.activity;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.android.volley.Response;
import com.garteno.qcwx.R;
import com.garteno.qcwx.annotation.ContentView;
import com.garteno.qcwx.app.QCWXApplication;
import com.garteno.qcwx.base.BaseActivity;
import com.garteno.qcwx.network.model.PersonalDataBean;
import com.garteno.qcwx.network.request.LoginRequest;
import com.garteno.qcwx.network.response.LoginResponse;
import com.garteno.qcwx.util.Utils;
import com.garteno.qcwx.util.WebUtils;
import com.google.gson.Gson;

@ContentView(R.layout.activity_login)
public class LoginActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.activity_login_id_editText) EditText idEditText;
    @Bind(R.id.activity_login_pw_editText) EditText pwEditText;
    @Bind(R.id.activity_login_forget_button) Button forgetButton;
    @Bind(R.id.activity_login_login_button) Button loginButton;
    @Bind(R.id.activity_login_checkbox) CheckBox checkBox;
    @Bind(R.id.ll_login)LinearLayout ll_login;
    @Override
    protected void initBase() {

    }

    @Override
    public boolean customLoadingState() {
        return false;
    }

    @Override
    protected void successViewCompleted(View successView) {
        forgetButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_login_forget_button : {


                Utils.moveTo(this,ForgetPasswordActivity.class);

                break;
            }
            case R.id.activity_login_login_button : {
                // Hides the soft keyboard first, whatever the outcome of the checks below.
                Utils.setHideSoft(idEditText, this);
                // Checks run in order and stop at the first failure, each with its own toast:
                // empty account, empty password, invalid phone format, then a password shorter
                // than six characters. For example, a valid phone number with a five-character
                // password stops only at the last check.
                if(idEditText.getText().toString().isEmpty()){
                    Toast.makeText(this,"请输入账号",Toast.LENGTH_SHORT).show();
                    break;
                }
                if(pwEditText.getText().toString().isEmpty()){
                    Toast.makeText(this,"请输入密码",Toast.LENGTH_SHORT).show();
                    break;
                }
                if(!Utils.checkPhoneNum(idEditText.getText().toString())){
                    Toast.makeText(this,"您输入的手机号不合法",Toast.LENGTH_SHORT).show();
                    break;
                }
                if(pwEditText.getText().toString().length()<6){
                    Toast.makeText(this,"请输入6位以上密码",Toast.LENGTH_SHORT).show();
                    break;
                }
                toRequest();
                break;
            }

        }
    }

    @Override
    public void rightTextClick() {

        Utils.moveTo(this,RegisterActivity.class);

    }


    /**
     * When the screen was opened with the "exit" extra, HomeActivity is started before this screen
     * finishes; otherwise it simply finishes.
     */
    @Override
    public void leftButtonClick() {
        // 如果是退出导入的话直接跳转到首页
        if(getIntent()!=null){
            if(getIntent().getStringExtra("exit")!=null){
                Utils.moveTo(LoginActivity.this,HomeActivity.class);
            }
        }

        finish();
    }




    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back pressed with the "exit" extra opens HomeActivity and returns true, so
        // super.onKeyDown is not called for that key press.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (getIntent() != null && getIntent().getStringExtra("exit") != null){
                Utils.moveTo(LoginActivity.this, HomeActivity.class);
                return true;
            } else{
                return super.onKeyDown(keyCode, event);
            }
        }else{
            return super.onKeyDown(keyCode,event);
        }
    }

    private void toRequest(){
        Utils.showProgressDialog(mContext);
        Response.Listener<LoginResponse> listener = new Response.Listener<LoginResponse>() {
            @Override
            public void onResponse(LoginResponse response) {
                Utils.closeDialog();
                // A null response only closes the dialog and shows no message.
                if(response!=null){
                    if(response.getStatus()==0) {
                        QCWXApplication.instance.setIsLogin(true);
                        PersonalDataBean data = new PersonalDataBean();
                        // The image path is copied only when present, and a missing nickname is
                        // stored as an empty string rather than null.
                        if (response.getData().getImgPath() != null) {
                            data.setImgPath(response.getData().getImgPath());
                        }
                        data.setId(response.getData().getId());
                        data.setMobile(response.getData().getMobile());
                        data.setNickName(response.getData().getNickName() == null ? ""
                                : response.getData().getNickName());
                        data.setSsid(response.getData().getSsid());
                        data.setLicense(response.getData().getLicense());
                        // The password stored is the one typed into the field, not a value from
                        // the response.
                        data.setPwd(pwEditText.getText().toString());
                        QCWXApplication.instance.setData(data);
                        // Any one of these extras causes HomeActivity to be opened before this
                        // screen finishes.
                        if(getIntent().getStringExtra("RegisterInfoActivity")!=null){
                            Utils.moveTo(LoginActivity.this,HomeActivity.class);
                        }
                        if(getIntent().getStringExtra("exit")!=null){
                            Utils.moveTo(LoginActivity.this, HomeActivity.class);
                        }
                        if(getIntent().getStringExtra("ForgetPasswordActivity")!=null){
                            Utils.moveTo(LoginActivity.this, HomeActivity.class);
                        }
                        // The profile is saved after the navigation calls and before finish.
                        saveUserInfo(data);
                        finish();
                    }else{
                        Toast.makeText(mContext,response.getContent(),Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };
        LoginRequest loginRequest = new LoginRequest(listener,this);
        loginRequest.setMobile(idEditText.getText().toString());
        loginRequest.setPassword(pwEditText.getText().toString());
        WebUtils.doPost(loginRequest);
    }

    private void saveUserInfo(PersonalDataBean dataBean){
        // Serializes the whole bean to JSON and stores it under the key "user" in the private
        // "UserInfo" preferences file; apply writes asynchronously, so the call returns before the
        // data reaches disk.
        Gson gson=new Gson();
        String userInfoStr = gson.toJson(dataBean);
        SharedPreferences userInfo = getSharedPreferences("UserInfo", MODE_PRIVATE);
        SharedPreferences.Editor edit = userInfo.edit();
        edit.putString("user",userInfoStr);
        edit.apply();
    }


    @Override
    protected void onPause() {
        Log.i("--->", "onPause ");
        // Hides the keyboard whenever the screen pauses, before the base pause handling runs.
        Utils.setHideSoft(idEditText, this);
        super.onPause();
    }
}
