/*
 * Collects the profile part of sign-up and posts it together with the mobile, password and
 * validate code carried in the starting intent; a status 0 reply opens LoginActivity and closes
 * this screen. onClick validates the form first, then shows a progress dialog, fills a
 * RegisterInfoRequest and hands it to WebUtils.doPost. The activity is also the request's error
 * listener, so BaseActivity.onErrorResponse closes the dialog and shows a toast on network
 * failure. The two static helpers, one that launches an image crop intent and one that rounds
 * bitmap corners, share no state with the form.
 */
package com.garteno.qcwx.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import com.android.volley.Response;
import com.garteno.qcwx.R;
import com.garteno.qcwx.annotation.ContentView;
import com.garteno.qcwx.base.BaseActivity;
import com.garteno.qcwx.network.request.RegisterInfoRequest;
import com.garteno.qcwx.network.response.RegisterInfoResponse;
import com.garteno.qcwx.util.StringUtils;
import com.garteno.qcwx.util.Utils;
import com.garteno.qcwx.util.WebUtils;

/**
 * 注册第二步: 填写个人资料, 连同上一步的手机号, 密码和验证码提交, 成功后去登录.
 * 也提供裁剪图片和圆角处理的公共方法.
 */
@ContentView(R.layout.activity_register_info)
public class RegisterInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Form fields, null until successViewCompleted looks them up.
     */
    private EditText nameEt;
    private RadioButton manRadioButton;
    private RadioButton womanRadioButton;
    private EditText birthdayEt;
    private EditText cityEt;
    private EditText licenseEt;
    private EditText cardEt;
    private EditText carTypeEt;

    @Override
    protected void initBase() {

    }

    @Override
    public boolean customLoadingState() {
        // With false, BaseActivity shows the form at once with no loading state; this screen
        // starts no request of its own on creation.
        return false;
    }

    @Override
    protected void successViewCompleted(View successView) {
        // Lookups happen here rather than in initBase because BaseActivity calls initBase before
        // it inflates the layout.
        nameEt = (EditText) findViewById(R.id.register_info_nickname);
        manRadioButton = (RadioButton) findViewById(R.id.register_info_man);
        womanRadioButton = (RadioButton) findViewById(R.id.register_info_woman);
        birthdayEt = (EditText) findViewById(R.id.register_info_birthday);
        cityEt = (EditText) findViewById(R.id.register_info_city);
        licenseEt = (EditText) findViewById(R.id.register_info_license);
        cardEt = (EditText) findViewById(R.id.register_info_card);
        carTypeEt = (EditText) findViewById(R.id.register_info_car_type);
        // The submit listener is attached only after every field has been assigned, so onClick
        // never sees a null field.
        findViewById(R.id.register_info_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The nickname is the only required field, and the check is for empty text only: a
        // nickname of just spaces passes.
        if (nameEt.getText().toString().isEmpty()) {
            Toast.makeText(this, "请输入您的昵称", Toast.LENGTH_SHORT).show();
            return;
        }
        String license = licenseEt.getText().toString();
        // The plate number is optional: empty text passes, while any non-empty text must pass
        // StringUtils.isCarNumberNO, otherwise a toast shows and nothing is sent.
        if (StringUtils.isNotEmpty(license) && !StringUtils.isCarNumberNO(license)) {
            Toast.makeText(this, R.string.print_correct_car_number, Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is closed in onResponse below, in BaseActivity.onErrorResponse on failure,
        // and, for requests built on QCWXHttpJsonRequest with handleCustomErr on, by its
        // deliverResponse when the status is not 0.
        Utils.showProgressDialog(mContext);
        RegisterInfoRequest request = new RegisterInfoRequest(new Response.Listener<RegisterInfoResponse>() {
            @Override
            public void onResponse(RegisterInfoResponse response) {
                Utils.closeDialog();
                if (response != null && response.getStatus() == 0) {
                    Toast.makeText(mContext, "注册成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(RegisterInfoActivity.this, LoginActivity.class);
                    // The extra tells LoginActivity which screen started it.
                    intent.putExtra("RegisterInfoActivity", "RegisterInfoActivity");
                    startActivity(intent);
                    // Finishing removes the form from the back stack, so Back from the login
                    // screen does not return to it.
                    finish();
                } else if (response != null) {
                    Toast.makeText(mContext, response.getContent(), Toast.LENGTH_SHORT).show();
                }
            }
        }, this);
        // These three values come from the previous sign-up step through the intent;
        // getStringExtra returns null for a missing key.
        request.setMobile(getIntent().getStringExtra("mobile"));
        request.setPassword(getIntent().getStringExtra("password"));
        request.setValidateCode(getIntent().getStringExtra("validateCode"));
        request.setNickName(nameEt.getText().toString());
        // Sex code: "2" when woman is checked, "1" when man is checked, null when neither is
        // checked.
        request.setSex(womanRadioButton.isChecked() ? "2" : manRadioButton.isChecked() ? "1" : null);
        request.setBirthday(birthdayEt.getText().toString());
        request.setCity(cityEt.getText().toString());
        request.setLicense(license);
        request.setCardNo(cardEt.getText().toString());
        request.setCarType(carTypeEt.getText().toString());
        WebUtils.doPost(request);
    }

    /**
     * 调用系统裁剪图片, 结果以 requestCode 回到 activity 的 onActivityResult
     */
    public static void startImageAction(Uri uri, double aspectX, double aspectY, int outputX, int outputY,
                                        int requestCode, boolean returnData, Activity activity) {
        // startActivityForResult throws ActivityNotFoundException if no installed app handles this
        // action.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // The aspect values go in as double extras and the output size as int extras.
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        // returnData is passed through as the "return-data" extra, which asks the crop activity to
        // return the image in the result intent.
        intent.putExtra("return-data", returnData);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        // The result arrives in the given activity's onActivityResult with this requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 给图片加圆角, pixels 为圆角半径
     */
    public static Bitmap toRoundCorner(Bitmap bitmap, int pixels) {
        // The output is a new transparent ARGB_8888 bitmap of the same size; the input bitmap is
        // only read.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        paint.setAntiAlias(true);
        // The opaque rounded rectangle acts as a mask; pixels is used as both corner radii, so 10
        // on a 100x100 image rounds each corner with a 10-pixel radius.
        canvas.drawRoundRect(new RectF(rect), pixels, pixels, paint);
        // SRC_IN keeps source pixels only where the mask is opaque, so the corners outside the
        // rounded rectangle stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }
}
