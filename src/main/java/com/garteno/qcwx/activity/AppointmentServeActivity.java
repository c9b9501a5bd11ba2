/*
 * Runs the service-booking screen. On start, initBase shows the loading page and fetches the
 * user's personal data, which fills the phone and plate fields. The base class then takes this
 * root layout, wires the two buttons and runs the service-list request, whose result fills the
 * spinner. The code button requests an SMS code and locks itself for 60 seconds. The confirm
 * button checks the code field and the spinner, then posts the booking; on status 0 the screen
 * finishes. The user record held in QCWXApplication and the enterprise Id from the intent "Id"
 * extra are shared by these requests.
 */
package com.garteno.qcwx.activity;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.android.volley.Response;
import com.garteno.qcwx.R;
import com.garteno.qcwx.annotation.ContentView;
import com.garteno.qcwx.app.QCWXApplication;
import com.garteno.qcwx.base.BaseActivity;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.model.AppointServiceList;
import com.garteno.qcwx.network.request.AppointReserveSureRequest;
import com.garteno.qcwx.network.request.AppointServiceRequest;
import com.garteno.qcwx.network.request.PersonalDataRequest;
import com.garteno.qcwx.network.request.RegisterSendCodeRequest;
import com.garteno.qcwx.network.response.AppointReserveSureResponse;
import com.garteno.qcwx.network.response.AppointServiceResponse;
import com.garteno.qcwx.network.response.PersonalDataResponse;
import com.garteno.qcwx.network.response.RegisterSendCodeResponse;
import com.garteno.qcwx.util.StringUtils;
import com.garteno.qcwx.util.Utils;
import com.garteno.qcwx.util.WebUtils;
import com.garteno.qcwx.view.CustomSpinnerOption;
import com.garteno.qcwx.view.SafeguardEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约服务
 */
@ContentView(R.layout.activity_appointment_serve)
public class AppointmentServeActivity extends BaseActivity implements View.OnClickListener {
    // 车牌号
    @Bind(R.id.activity_appointment_serve_car_number)
    TextView carNumber;
    // 手机号
    @Bind(R.id.activity_appointment_serve_phone_number)
    TextView phoneNumber;
    // 验证码
    @Bind(R.id.activity_appointment_serve_verification_code)
    EditText verificationCodeEditText;
    // 验证码按钮
    @Bind(R.id.activity_appointment_serve_verification_code_button)
    Button verificationCodeButton;
    // 确认
    @Bind(R.id.activity_appointment_serve_sure_appointment)
    Button sureAppointment;
    // 预约项目
    @Bind(R.id.activity_appointment_serve_appointment_content)
    CustomSpinnerOption appointmentContent;
    //备注
    @Bind(R.id.activity_appointment_serve_remark)
    SafeguardEditText remarkEditText;
    // 获取验证码对象
    private TimeCount time;
    /**
     * Holds the service list from the last successful initRequest response; the spinner labels are
     * built from it in the same order.
     */
    ArrayList<AppointServiceList> info;
    @Bind(R.id.ll_appoint_serve)
    LinearLayout ll_appoint_serve;
    /**
     * Stays empty when the intent carries no "Id" extra; initRequest and request both read the
     * extra again before sending it as the enterprise id.
     */
    private String Id = "";
    /**
     *  数据初始化
     */

    @Override
    protected void initBase() {
        showLoadingPage(true);
        personalDataRequest();
    }
    /**
     * 业务接口请求
     */
    private void personalDataRequest() {
        PersonalDataRequest request = new PersonalDataRequest(new Response.Listener<PersonalDataResponse>() {
            @Override
            public void onResponse(PersonalDataResponse response) {
                Utils.closeDialog();
                // Status 0 means success. The returned data replaces the application-wide user
                // record, and mobile and license are then read back from that record into the two
                // text views.
                if (response != null && response.getStatus() == 0) {
                    QCWXApplication.instance.setData(response.getData());
                    phoneNumber.setText(QCWXApplication.getInstance().getData().getMobile());
                    carNumber.setText(QCWXApplication.getInstance().getData().getLicense());
                } else {
                    // Reached on a non-zero status.
                    Toast.makeText(mContext, response.getContent(), Toast
                            .LENGTH_SHORT).show();
                }
            }
        }, this);
        // The request id comes from the user record the application already holds, so that record
        // has to be set before this screen opens.
        request.setId(QCWXApplication.instance.getData().getId());
        WebUtils.doPost(request);
    }

    /**
     * 1.设置布局显示
     */
    @Override
    protected ViewGroup injectContentView() {
        // Returns the bound root layout as the view the base class places its loading and content
        // states around.
        return ll_appoint_serve;
    }
    /**
     * 2.布局初始化完成初始化View
     */
    @Override
    protected void successViewCompleted(View successView) {
        verificationCodeButton.setOnClickListener(this);
        sureAppointment.setOnClickListener(this);

        // 60000 ms total with 1000 ms ticks gives the code button a one-minute countdown; the
        // timer is created here and started in sendCodeRequest.
        time = new TimeCount(60000, 1000);
    }
    /**
     * 3.业务接口请求
     */
    @Override
    protected QCWXHttpJsonRequest initRequest() {
        AppointServiceRequest request = new AppointServiceRequest(new Response.Listener<AppointServiceResponse>() {
            @Override
            public void onResponse(AppointServiceResponse response) {
                Utils.closeDialog();
                if (response != null && response.getStatus() == 0) {
                    info = response.getData();

                    // An empty list leaves the spinner without data or label settings.
                    if (!info.isEmpty()) {
                        addSpinnerData(info);
                    }
                } else {
                    Toast.makeText(mContext, response.getContent(), Toast
                            .LENGTH_SHORT).show();
                }
            }
        }, this);
        // A null extra leaves Id at its previous value.
        if (getIntent().getStringExtra("Id") != null) {
            Id = getIntent().getStringExtra("Id");
        }
        request.setId(Id);
        return request;
    }
    /**
     * 添加数据
     */
    public void addSpinnerData(ArrayList<AppointServiceList> info) {
        // Only maintenance names reach the spinner, in the same order as info. The booking later
        // sends the selected name text, not an item from info.
        List<String> list = new ArrayList<>();
        for (AppointServiceList infoList : info) {
            list.add(infoList.getMaintenanceName());
        }
        appointmentContent.setDatas(list);
        appointmentContent.setLabelText("预约内容");
        // Label styling is set each time data is added: the text is size 13 in colour #333333.
        appointmentContent.setLabelTextSize(13);
        appointmentContent.setLabelTextColor(Color.parseColor("#333333"));
    }
    /**
     * 请求网络
     */
    public void request() {
        // The progress dialog opened here is closed at the top of the listener, whatever the
        // status.
        Utils.showProgressDialog(mContext);
        AppointReserveSureRequest request = new AppointReserveSureRequest(new Response.Listener<AppointReserveSureResponse>() {
            @Override
            public void onResponse(AppointReserveSureResponse response) {
                Utils.closeDialog();
                if (response != null) {
                    // Status 0 confirms the booking and closes the screen; 8 reports a wrong
                    // verification code; 9 reports that the user may not book this item; any other
                    // status shows the server's content text. A null response only closes the
                    // dialog.
                    if (response.getStatus() == 0) {
                        Toast.makeText(mContext, "预约成功", Toast
                                .LENGTH_SHORT).show();
                        finish();
                    } else if (response.getStatus() == 8) {
                        Toast.makeText(mContext, "验证码错误", Toast
                                .LENGTH_SHORT).show();
                    } else if (response.getStatus() == 9) {
                        Toast.makeText(mContext, "您无权预约该项目", Toast
                                .LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, response.getContent(), Toast
                                .LENGTH_SHORT).show();
                    }
                }
            }
        }, this);
        // The user id comes from the application-wide record that personalDataRequest refreshes.
        request.setUserId(QCWXApplication.getInstance().getData().getId());
        if (getIntent().getStringExtra("Id") != null) {
            Id = getIntent().getStringExtra("Id");
        }
        request.setEnterpriseId(Id);
        // Plate and phone are read back from the text views that the personal-data response
        // filled, not from the user record.
        request.setPlateNo(carNumber.getText().toString());
        request.setPhone(phoneNumber.getText().toString());
        request.setMaintenanceName(appointmentContent.getSpinnerText());
        // An empty remark is sent as an empty string; otherwise the typed text is sent.
        if(!remarkEditText.getText().toString().equals("")) {
            request.setRemark(remarkEditText.getText().toString());
        }else {
            request.setRemark("");
        }
        request.setValidateCode(verificationCodeEditText.getText().toString());
        WebUtils.doPost(request);
    }
    /**
     * 请求网络
     */
    private void sendCodeRequest() {
        Utils.showProgressDialog(mContext);
        RegisterSendCodeRequest request = new RegisterSendCodeRequest(new Response.Listener<RegisterSendCodeResponse>() {
            @Override
            public void onResponse(RegisterSendCodeResponse response) {
                Utils.closeDialog();
                // 状态 0 不做处理
                if (response == null || response.getStatus() != 0) {
                    // Status 1 counts as success for this request: the code returned in the
                    // response data is written straight into the code field.
                    if (response != null && response.getStatus() == 1) {
                        Toast.makeText(mContext, "验证成功",Toast
                                .LENGTH_LONG).show();
                        verificationCodeEditText.setText(response.getData());
                    } else {
                        Toast.makeText(mContext, response.getContent(), Toast
                                .LENGTH_SHORT).show();
                    }
                }
            }
        }, this);
        request.setMobile(phoneNumber.getText().toString());
        request.setHandleCustomErr(false);
        WebUtils.doPost(request);
        // The countdown starts right after the post and does not wait for the response, so the
        // button stays locked for the full minute even when sending fails.
        time.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            /**
             * 获取验证码
             *
             */
            case R.id.activity_appointment_serve_verification_code_button:
                sendCodeRequest();
                break;
            /**
             *   马上预约
             *
             */
            case R.id.activity_appointment_serve_sure_appointment:
                // The checks run in order: an empty code field is reported first, then empty
                // spinner text, and request() runs only when both pass.
                if (verificationCodeEditText.getText().toString().equals("")) {
                    Toast.makeText(this, R.string.print_verification_code, Toast.LENGTH_SHORT).show();
                } else if (!StringUtils.isNotEmpty(appointmentContent.getSpinnerText())) {
                    Toast.makeText(this, R.string.please_input_appoint_serve_content, Toast.LENGTH_SHORT)
                            .show();
                } else {
                    request();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Drives the code button during the lock: each tick keeps it unclickable and shows the
     * remaining seconds, and the finish restores it.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // When the minute ends, the button switches to the retry label and becomes clickable
            // again.
            verificationCodeButton.setText("重新验证");
            verificationCodeButton.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Clickability is turned off again on every tick. Integer division drops the
            // remainder, so 42999 ms left shows as "42秒".
            verificationCodeButton.setClickable(false);
            verificationCodeButton.setText(millisUntilFinished / 1000 + "秒");
        }
    }

}
