/*
 * Collects a new vehicle's plate, frame number, engine number, model and remark, then posts them
 * for the logged-in user. Confirm first runs checkInput, which validates the inputs and copies
 * them into the string fields. Only when that succeeds does it show a progress dialog and call
 * addRequest, which sends those fields. A status 0 reply shows a toast and closes the screen; any
 * other reply keeps the form open and shows the server's message.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.android.volley.Response;
import com.garteno.qcwx.R;
import com.garteno.qcwx.annotation.ContentView;
import com.garteno.qcwx.app.QCWXApplication;
import com.garteno.qcwx.base.BaseActivity;
import com.garteno.qcwx.network.model.AddCarResponse;
import com.garteno.qcwx.network.request.AddCarRequest;
import com.garteno.qcwx.util.StringUtils;
import com.garteno.qcwx.util.Utils;
import com.garteno.qcwx.util.WebUtils;

/**
 * 新增车辆页面
 */
@ContentView(R.layout.activity_add_car)
public class AddCarActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.car_numb_et)
    EditText carNumbEt;
    @Bind(R.id.car_frame_numb_et)
    EditText carFrameNumbEt;
    @Bind(R.id.car_engine_numb_et)
    EditText carEngineNumbEt;
    @Bind(R.id.car_brand_et)
    EditText carBrandEt;
    @Bind(R.id.car_remark_et)
    EditText carRemarkEt;
    @Bind(R.id.confirm_btn)
    Button confirmBtn;
    @Bind(R.id.cancel_btn)
    Button cancelBtn;
    @Bind(R.id.car_all_ll)
    LinearLayout groupLL;

    /**
     * These five fields are filled only by checkInput, and addRequest reads them, so the request
     * always carries the last values that passed validation.
     */
    private String license = "";// 车牌号
    private String carCode = "";// 车架号
    private String carEngine = "";// 发动机号
    private String carType = "";// 车辆型号
    private String carRemark = "";// 备注

    @Override
    protected void initBase() {
        showLoadingPage(false);
    }

    @Override
    protected void successViewCompleted(View successView) {
        confirmBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);

    }

    @Override
    protected ViewGroup injectContentView() {
        return groupLL;
    }

    /**
     * Sends the user id as both userId and checkUserId together with the session id, so it needs
     * logged-in user data to be present.
     */
    private void addRequest() {
        AddCarRequest request = new AddCarRequest(
                new Response.Listener<AddCarResponse>() {
                    public void onResponse(final AddCarResponse response) {
                        Utils.closeDialog();
                        // A null reply shows a generic failure toast, and the screen stays open so
                        // the user can retry.
                        if (response == null) {
                            Toast.makeText(mContext, "请求失败", Toast.LENGTH_SHORT).show();
                        } else if (response.getStatus() == 0) {
                            Toast.makeText(mContext, "新增车辆成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(mContext, response.getContent(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, this);
        request.setUserId(QCWXApplication.getInstance().getData().getId());
        request.setCheckUserId(QCWXApplication.getInstance().getData().getId());
        request.setSsid(QCWXApplication.getInstance().getData().getSsid());
        request.setLicense(license);
        request.setCarCode(carCode);
        request.setCarEngine(carEngine);
        request.setCarRemark(carRemark);
        request.setCarType(carType);

        WebUtils.doPost(request);
    }

    /**
     * 检查车牌信息是否填写正确
     */
    private boolean checkInput() {
        // The plate is required and must pass isCarNumberNO. The frame number may be left blank,
        // but if entered it must be letters and digits and exactly 17 characters long. For example
        // "ABC123" passes the character check but fails on length with tip2. Engine number, model
        // and remark are copied without any check.
        boolean flag = false;
        license = carNumbEt.getText().toString();

        if (StringUtils.isEmpty(license)) {
            Toast.makeText(mContext, R.string.add_car_input_tip, Toast.LENGTH_SHORT).show();
        } else if (!StringUtils.isCarNumberNO(license)) {
            Toast.makeText(mContext, R.string.add_car_input_error_tip, Toast.LENGTH_SHORT).show();

        } else {

            carCode = carFrameNumbEt.getText().toString();

            if (StringUtils.isNotEmpty(carCode)) {
                if (!StringUtils.isDigitalAndLetter(carCode)) {
                    Toast.makeText(mContext, R.string.add_car_input_error_tip1, Toast.LENGTH_SHORT).show();

                } else if (carCode.length() != 17) {
                    Toast.makeText(mContext, R.string.add_car_input_error_tip2, Toast.LENGTH_SHORT).show();
                } else {
                    carEngine = carEngineNumbEt.getText().toString();
                    carType = carBrandEt.getText().toString();
                    carRemark = carRemarkEt.getText().toString();
                    flag = true;
                }
            } else {
                // The blank frame number path copies the remaining fields the same way as the
                // valid path, so both branches leave the form ready to send.
                carEngine = carEngineNumbEt.getText().toString();
                carType = carBrandEt.getText().toString();
                carRemark = carRemarkEt.getText().toString();
                flag = true;
            }


        }

        return flag;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_btn:
                // The dialog opens only after validation passes, and the add-car listener closes
                // it again.
                if (checkInput()) {
                    Utils.showProgressDialog(AddCarActivity.this);
                    addRequest();
                }
                break;
            case R.id.cancel_btn:
                finish();
                break;
            default:
                break;
        }
    }
}
