/*
 * Shows one car's details, lets the user edit or delete it, and checks edits before sending them.
 * The base class posts the request from initRequest; a status 0 reply is stored in detailResponse,
 * and showViewData fills six read-only fields from it. The edit button unlocks the fields and
 * shows the confirm row. Confirm runs checkInput, which copies the form into license, carCode,
 * carEngine, carType and carRemark; editCarReq then posts them and reloads the details on success.
 * Delete posts at once and closes the screen on success. Edit and delete both read the car id from
 * detailResponse, so they need a loaded detail first.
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
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.model.AddCarResponse;
import com.garteno.qcwx.network.model.VehicleDetailResponse;
import com.garteno.qcwx.network.request.DeleteCarRequest;
import com.garteno.qcwx.network.request.EditCarRequest;
import com.garteno.qcwx.network.request.VehicleDetailRequest;
import com.garteno.qcwx.util.StringUtils;
import com.garteno.qcwx.util.Utils;
import com.garteno.qcwx.util.WebUtils;

/**
 * 车辆详情
 */
@ContentView(R.layout.activity_vehicle_detail)
public class VehicleDetailActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.car_numb_et)
    EditText carNumbEt;
    @Bind(R.id.car_frame_numb_et)
    EditText carFrameNumbEt;
    @Bind(R.id.car_engine_numb_et)
    EditText carEngineNumbEt;
    @Bind(R.id.car_brand_et)
    EditText carBrandEt;
    @Bind(R.id.car_file_numb_et)
    EditText carFileNumbEt;
    @Bind(R.id.car_remark_et)
    EditText carRemarkEt;
    @Bind(R.id.car_all_ll)
    LinearLayout groupLL;
    @Bind(R.id.operation_ll)
    LinearLayout operationLL;
    @Bind(R.id.edit_btn)
    Button editBtn;
    @Bind(R.id.delete_btn)
    Button deleteBtn;
    @Bind(R.id.edit_operation_ll)
    LinearLayout editOperationLL;
    @Bind(R.id.confirm_btn)
    Button confirmBtn;
    @Bind(R.id.cancel_btn)
    Button cancelBtn;

    /**
     * Last successfully loaded detail, set only on status 0; showViewData rereads it when cancel
     * restores the form.
     */
    private VehicleDetailResponse detailResponse;

    /**
     * Values taken from the form by checkInput and sent by editCarReq; they are current only after
     * checkInput returns true.
     */
    private String license;
    private String carCode;
    private String carEngine;
    private String carType;
    private String carRemark;

    @Override
    protected void initBase() {
        showLoadingPage(true);
    }

    @Override
    protected void successViewCompleted(View successView) {
        // One listener serves all four buttons; onClick tells them apart by view id.
        editBtn.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }

    @Override
    protected ViewGroup injectContentView() {
        return groupLL;
    }

    @Override
    protected QCWXHttpJsonRequest initRequest() {
        // The same builder is reused after a successful edit, so the first load and every reload
        // send identical parameters.
        return commRequest();
    }

    private QCWXHttpJsonRequest commRequest(){
        VehicleDetailRequest queryCarReq = new VehicleDetailRequest(new Response.Listener<VehicleDetailResponse>() {
            @Override
            public void onResponse(VehicleDetailResponse vehicleDetailResponse) {
                // A null reply gets a generic failure toast; a non-zero status shows the server's
                // message and keeps the old data.
                if (vehicleDetailResponse == null) {
                    Toast.makeText(mContext, "请求失败", Toast.LENGTH_SHORT).show();
                } else if (vehicleDetailResponse.getStatus() == 0) {
                    detailResponse = vehicleDetailResponse;
                    showViewData();
                } else {
                    Toast.makeText(mContext, vehicleDetailResponse.getContent(), Toast.LENGTH_SHORT).show();
                }
            }
        },this);
        queryCarReq.setSsid(QCWXApplication.getInstance().getData().getSsid());
        queryCarReq.setUserId(QCWXApplication.getInstance().getData().getId());
        queryCarReq.setCheckUserId(QCWXApplication.getInstance().getData().getId());
        // The car id comes from the intent extra "id"; the user id is sent both as userId and as
        // checkUserId.
        queryCarReq.setId(getIntent().getStringExtra("id"));
        return queryCarReq;
    }

    private void editCarReq(){
        EditCarRequest editReq = new EditCarRequest(new Response.Listener<AddCarResponse>() {
            @Override
            public void onResponse(AddCarResponse response) {
                if (response == null) {
                    Toast.makeText(mContext, "请求失败", Toast.LENGTH_SHORT).show();
                } else if (response.getStatus() == 0) {
                    Toast.makeText(mContext, "编辑成功", Toast.LENGTH_SHORT).show();

                    // Reloading through commRequest lets showViewData return the form to read-only
                    // with the saved values.
                    WebUtils.doPost(commRequest());
                } else {
                    Toast.makeText(mContext, response.getContent(), Toast.LENGTH_SHORT).show();
                }
            }
        },this);
        editReq.setCheckUserId(QCWXApplication.getInstance().getData().getId());
        editReq.setUserId(QCWXApplication.getInstance().getData().getId());
        editReq.setSsid(QCWXApplication.getInstance().getData().getSsid());
        editReq.setLicense(license);
        // The car id is taken from detailResponse, not from the intent.
        editReq.setId(detailResponse.getData().getId());
        editReq.setCarCode(carCode);
        editReq.setCarType(carType);
        editReq.setCarEngine(carEngine);
        editReq.setCarRemark(carRemark);

        WebUtils.doPost(editReq);
    }

    private void deleteCarReq(){
        DeleteCarRequest deleteCarRequest = new DeleteCarRequest(new Response.Listener<AddCarResponse>() {
            @Override
            public void onResponse(AddCarResponse response) {
                // Closes the dialog opened below before any branch, so it does not stay up after a
                // reply.
                Utils.closeDialog();
                if (response == null) {
                    Toast.makeText(mContext, "请求失败", Toast.LENGTH_SHORT).show();
                } else if (response.getStatus() == 0) {
                    Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                    // On success the screen closes and the user returns to the previous one.
                    VehicleDetailActivity.this.finish();
                } else {
                    Toast.makeText(mContext, response.getContent(), Toast.LENGTH_SHORT).show();
                }
            }
        },this);
        deleteCarRequest.setId(detailResponse.getData().getId());
        deleteCarRequest.setCheckUserId(QCWXApplication.getInstance().getData().getId());
        deleteCarRequest.setSsid(QCWXApplication.getInstance().getData().getSsid());
        deleteCarRequest.setUserId(QCWXApplication.getInstance().getData().getId());
        // Shown before posting, so it stays up while the reply is pending.
        Utils.showProgressDialog(this, "正在删除...");
        WebUtils.doPost(deleteCarRequest);
    }

    private void showViewData(){
        // Each refresh starts read-only, and the title set here replaces the editor title set by
        // the edit button.
        setEditState(false);
        toolBar.setTitle(R.string.car_detail);
        // Each field is written in both branches, so an empty value clears any text left from an
        // earlier edit.
        if(StringUtils.isNotEmpty(detailResponse.getData().getLicense())){
            carNumbEt.setText(detailResponse.getData().getLicense());
        }else{
            carNumbEt.setText("");
        }

        if(StringUtils.isNotEmpty(detailResponse.getData().getCarCode())){
            carFrameNumbEt.setText(detailResponse.getData().getCarCode());
        }else{
            carFrameNumbEt.setText("");
        }

        if(StringUtils.isNotEmpty(detailResponse.getData().getCarEngine())){
            carEngineNumbEt.setText(detailResponse.getData().getCarEngine());
        }else{
            carEngineNumbEt.setText("");
        }

        if(StringUtils.isNotEmpty(detailResponse.getData().getCarType())){
            carBrandEt.setText(detailResponse.getData().getCarType());
        }else{
            carBrandEt.setText("");
        }

        // With a card number both button rows are hidden, which leaves no edit or delete. Without
        // one, operationLL shows and editOperationLL hides.
        if(StringUtils.isNotEmpty(detailResponse.getData().getCardNo())){
            carFileNumbEt.setText(detailResponse.getData().getCardNo());
            operationLL.setVisibility(View.GONE);
            editOperationLL.setVisibility(View.GONE);
        }else{
            operationLL.setVisibility(View.VISIBLE);
            editOperationLL.setVisibility(View.GONE);
            carFileNumbEt.setText("");
        }

        if(StringUtils.isNotEmpty(detailResponse.getData().getCarRemark())){
            carRemarkEt.setText(detailResponse.getData().getCarRemark());
        }else{
            carRemarkEt.setText("");
        }
    }


    /**
     * Only the six text fields change here; callers set the row visibility themselves.
     */
    private void setEditState(boolean enabled){
        carNumbEt.setEnabled(enabled);
        carBrandEt.setEnabled(enabled);
        carEngineNumbEt.setEnabled(enabled);
        carFrameNumbEt.setEnabled(enabled);
        carFileNumbEt.setEnabled(enabled);
        carRemarkEt.setEnabled(enabled);
    }

    /**
     * Returns true only when the plate is non-empty and passes isCarNumberNO, and the frame number
     * is either empty or letters and digits of exactly 17 characters. Each failure shows one toast
     * and returns false. For example, with a valid plate and frame number "ABC123" that
     * isDigitalAndLetter accepts, the length check fails (6 is not 17) and
     * add_car_input_error_tip2 is shown.
     */
    private boolean checkInput(){
        license = carNumbEt.getText().toString();
        if(StringUtils.isEmpty(license)){
            Toast.makeText(mContext, R.string.add_car_input_tip, Toast.LENGTH_SHORT).show();
        }else{
            if(StringUtils.isCarNumberNO(license)){
                carCode = carFrameNumbEt.getText().toString();
                if(StringUtils.isNotEmpty(carCode)){
                    if (StringUtils.isDigitalAndLetter(carCode)) {
                        if (carCode.length() != 17) {
                            Toast.makeText(mContext, R.string.add_car_input_error_tip2, Toast.LENGTH_SHORT).show();
                        }else{
                            carEngine = carEngineNumbEt.getText().toString();
                            carType = carBrandEt.getText().toString();
                            carRemark = carRemarkEt.getText().toString();

                            return true;
                        }
                    } else {
                        Toast.makeText(mContext, R.string.add_car_input_error_tip1, Toast.LENGTH_SHORT).show();
                    }
                }else{
                    // An empty frame number skips both checks, so carCode is sent as an empty
                    // string.
                    carEngine = carEngineNumbEt.getText().toString();
                    carType = carBrandEt.getText().toString();
                    carRemark = carRemarkEt.getText().toString();

                    return true;
                }
            }else{
                Toast.makeText(mContext, R.string.add_car_input_error_tip, Toast.LENGTH_SHORT).show();
            }
        }

        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.confirm_btn:
                if(checkInput()){
                    editCarReq();
                }
                break;
            case R.id.cancel_btn:
                // showViewData rereads detailResponse, dropping unsaved edits, and sets the row
                // visibility again from the card number.
                setEditState(false);
                operationLL.setVisibility(View.GONE);
                editOperationLL.setVisibility(View.GONE);
                showViewData();
                break;
            case R.id.edit_btn:
                // Edit mode: the fields unlock, operationLL hides and editOperationLL shows until
                // confirm reloads the details or cancel restores them.
                setEditState(true);
                operationLL.setVisibility(View.GONE);
                editOperationLL.setVisibility(View.VISIBLE);
                toolBar.setTitle(R.string.editor);
                break;
            case R.id.delete_btn:
                // The delete request is sent at once with the loaded car's id.
                deleteCarReq();
                break;
        }
    }
}
