/*
 * Loads the user's profile, shows it in editable views and posts the edited values back.
 * initRequest sends the profile request; on success its listener caches the data in
 * QCWXApplication.instance and fills each view, and successViewCompleted then wires the clickable
 * rows. Row taps open a date picker, a photo-source popup, or HitchPositionActivity for brand or
 * location, and onActivityResult writes each returned value into the views. A camera or gallery
 * image passes through startImageAction to request code 303, where the cropped bitmap is kept in
 * photo. Submit checks the nickname and plate, and submitRequest then reads every view back into a
 * RegisterInfoRequest.
 */
package com.garteno.qcwx.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.android.volley.Response;
import com.bigkoo.pickerview.TimePickerView;
import com.garteno.qcwx.R;
import com.garteno.qcwx.annotation.ContentView;
import com.garteno.qcwx.app.QCWXApplication;
import com.garteno.qcwx.base.BaseActivity;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.request.PersonalDataRequest;
import com.garteno.qcwx.network.request.RegisterInfoRequest;
import com.garteno.qcwx.network.response.PersonalDataResponse;
import com.garteno.qcwx.network.response.RegisterInfoResponse;
import com.garteno.qcwx.util.Base64;
import com.garteno.qcwx.util.ImageLoader;
import com.garteno.qcwx.util.StringUtils;
import com.garteno.qcwx.util.Utils;
import com.garteno.qcwx.util.WebUtils;
import com.garteno.qcwx.view.SelectPicPopupWindow;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

@ContentView(R.layout.activity_personal_data)
public class PersonalDataActivity extends BaseActivity implements
        View.OnClickListener {
    private SelectPicPopupWindow pw;
    @Bind(R.id.personal_data_card)
    TextView cardTextView;
    @Bind(R.id.personal_data_user_name)
    TextView userNameTextView;
    @Bind(R.id.personal_data_car_num)
    TextView carNumTextView;
    @Bind(R.id.personal_data_man)
    RadioButton manRadioButton;
    @Bind(R.id.personal_data_woman)
    RadioButton womanRadioButton;
    @Bind(R.id.personal_data_cancle)
    Button cancelButton;
    @Bind(R.id.personal_data_submit)
    Button submitButton;
    @Bind(R.id.personal_data_time)
    TextView timeTextView;
    @Bind(R.id.personal_data_head)
    ImageView headImageView;
    @Bind(R.id.personal_data_head_image_rl)
    RelativeLayout headImageRL;
    @Bind(R.id.personal_data_location_rl)
    RelativeLayout locationRL;
    @Bind(R.id.personal_data_time_rl)
    RelativeLayout timeRL;
    @Bind(R.id.personal_data_location)
    TextView locationTv;
    @Bind(R.id.personal_data_brand_rl)
    RelativeLayout brandRL;
    @Bind(R.id.personal_data_brand)
    TextView brandTextView;
    @Bind(R.id.personal_data_name_et)
    EditText nameEt;
    private TimePickerView pvTime;
    @Bind(R.id.personal_data_ll)
    LinearLayout parentLinearLayout;
    @Bind(R.id.sv_personal_data)
    ScrollView scrollView;

    @Override
    protected void initBase() {
        showLoadingPage(true);
    }

    @Override
    protected ViewGroup injectContentView() {
        return scrollView;
    }

    @Override
    protected QCWXHttpJsonRequest initRequest() {
        // On status 0 the listener refreshes the cached profile and fills every field. Any other
        // status shows the response's content message.
        PersonalDataRequest request = new PersonalDataRequest(new Response.Listener<PersonalDataResponse>() {

            @Override
            public void onResponse(PersonalDataResponse response) {
                Utils.closeDialog();
                if (response != null && response.getStatus() == 0) {
                    // The data is stored on the application singleton before the views are filled,
                    // so submitRequest later reads its id from this response.
                    QCWXApplication.instance.setData(response.getData());
                    // 初始化界面
                    timeTextView.setText(response.getData().getBirthday());
                    carNumTextView.setText(response.getData().getLicense());
                    cardTextView.setText(response.getData().getCardNo());
                    locationTv.setText(response.getData().getCity());
                    userNameTextView.setText(response.getData().getMobile());
                    nameEt.setText(response.getData().getNickName());
                    brandTextView.setText(response.getData().getCarType());

                    // A missing or empty image path falls back to the bundled head_image drawable;
                    // otherwise the remote image is loaded into headImageView.
                    if (StringUtils.isNotEmpty(response.getData()
                            .getImgPath()))
                        ImageLoader.displayImage(response.getData()
                                .getImgPath(), headImageView, 35);
                    else
                        ImageLoader.displayImage(R.drawable.head_image,
                                headImageView);
                    //性别
                    if (response.getData().getSex() != null) {
                        // Sex code "1" checks the man button and "2" checks the woman button. Any
                        // other value, or null, leaves both buttons untouched.
                        if (response.getData().getSex().equals("1")) {
                            manRadioButton.setChecked(true);
                        } else if (response.getData().getSex().equals("2")) {
                            womanRadioButton.setChecked(true);
                        }
                    }
                } else {
                    // Reached on a non-zero status.
                    Toast.makeText(mContext, response.getContent(), Toast.LENGTH_SHORT).show();
                }
            }
        }, this);
        // The id comes from the profile already held by QCWXApplication.instance, so getData()
        // must be non-null when this request is built.
        request.setId(QCWXApplication.instance.getData().getId()); //用户id
        return request;
    }

    @Override
    protected void successViewCompleted(View successView) {
        // The picker is built before timeRL gets its listener. That tap calls pvTime.show() and
        // would fail on a null picker.
        initDatePicker(); // 时间控件初始化
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        headImageRL.setOnClickListener(this);
        brandRL.setOnClickListener(this);
        locationRL.setOnClickListener(this);
        timeRL.setOnClickListener(this);
    }

    private void initDatePicker() {
        // Year-month-day picker that opens at the current date. A selection overwrites
        // timeTextView in the same yyyy-MM-dd form that submitRequest sends as the birthday.
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setTime(new Date());
        pvTime.setCancelable(true);
        // 时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                timeTextView.setText(getTime(date));
            }
        });
    }

    private String getTime(Date date) {
        // A new formatter is made on each call. The pattern pads month and day to two digits, so
        // month 3, day 7 renders as -03-07 after the four-digit year.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.personal_data_ll:
                Utils.setHideSoft(v, this);
                break;
            case R.id.personal_data_head_image_rl:
                // A new popup is made on each tap and kept in pw so PicOnClickListener can dismiss
                // it. It is anchored to parentLinearLayout at the bottom centre.
                pw = new SelectPicPopupWindow(PersonalDataActivity.this,
                        new PicOnClickListener(1));
                pw.showAtLocation(parentLinearLayout, Gravity.BOTTOM
                        | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.personal_data_time_rl:
                pvTime.show();
                break;
            case R.id.personal_data_brand_rl:
                Intent brandIntent = new Intent();
                brandIntent.setClass(PersonalDataActivity.this, HitchPositionActivity.class);
                // HitchPositionActivity.TYPE is a shared static, set just before each launch: 3
                // here and 0 for location. Request code 0 routes the reply to the brand case in
                // onActivityResult.
                HitchPositionActivity.TYPE = 3;
                startActivityForResult(brandIntent, 0);
                break;
            case R.id.personal_data_location_rl:
                Intent intent = new Intent(PersonalDataActivity.this, HitchPositionActivity.class);
                HitchPositionActivity.TYPE = 0;
                // Request code 1 routes the reply to the location case, which reads the static
                // PROVINCE, CITY and AREA fields rather than the returned intent.
                startActivityForResult(intent, 1);
                break;
            case R.id.personal_data_cancle:
                finish();
                break;
            case R.id.personal_data_submit:
            	// The nickname is required, and an empty one stops submission with a prompt. The
            	// plate is optional, but a non-empty plate must pass StringUtils.isCarNumberNO
            	// before the request is sent.
            	if (!StringUtils.isNotEmpty(nameEt.getText().toString())) {
                    Toast.makeText(this, "请输入您的昵称", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isNotEmpty(carNumTextView.getText().toString())) {
                    if (!StringUtils.isCarNumberNO(carNumTextView.getText().toString())) {
                        Toast.makeText(this, R.string.print_correct_car_number,
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                submitRequest();
                break;
            default:
                break;
        }
    }

    /**
     * Handles the buttons in the photo-source popup. It dismisses pw first, then starts the camera
     * or gallery activity whose result arrives in onActivityResult.
     */
    private class PicOnClickListener implements View.OnClickListener {

        private int number;

        PicOnClickListener(int number) {
            this.number = number;
        }

        @Override
        public void onClick(View v) {
            // 隐藏弹出窗口
            pw.dismiss();
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    // 调用照相机
                    Intent intentFromCapture = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    // 判断存储卡是否可以用，可用进行存储
                    if (Utils.hasSdcard()) {

                        // The camera gets an output file only when storage is available. The same
                        // Uri is saved in QCWXApplication.uri because the camera result case reads
                        // it from there, not from the returned intent.
                        photoName = Utils.getPhotoFileName();
                        intentFromCapture.putExtra(
                                MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(new File(Environment
                                        .getExternalStorageDirectory(),
                                        photoName)));
                        QCWXApplication.uri = Uri.fromFile(new File(
                                Environment.getExternalStorageDirectory(),
                                photoName));

                    }
                    // Without storage the capture intent is still launched, but with no output
                    // Uri, and QCWXApplication.uri keeps whatever value it held before.
                    startActivityForResult(intentFromCapture, QCWXApplication.CAMERA_REQUEST_CODE);
                    break;
                case R.id.btn_pick_photo:
                    // 从相册上传头像
                    Intent intentFromGallery = new Intent(Intent.ACTION_PICK, null);
                    intentFromGallery.setDataAndType(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    // Request code 404 marks a gallery pick in onActivityResult.
                    startActivityForResult(intentFromGallery, 404);
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * photo stays null until a cropped bitmap arrives under request code 303, and submitRequest
     * attaches an image only when it is set. photoName holds the file name generated for the
     * latest camera capture.
     */
    private Bitmap photo;
    private String photoName;

    private void submitRequest() {

        // The progress dialog opened here is closed at the start of the response listener,
        // whatever the status.
        Utils.showProgressDialog(mContext);
        RegisterInfoRequest request = new RegisterInfoRequest(
                new Response.Listener<RegisterInfoResponse>() {
                    @Override
                    public void onResponse(RegisterInfoResponse response) {
                        Utils.closeDialog();
                        if (response != null && response.getStatus() == 0) {
                            Utils.makeToastAndShow(PersonalDataActivity.this, "提交成功" , Toast.LENGTH_LONG);
                            // Result code 1 with an empty intent tells the calling activity the
                            // profile was saved, before this one closes.
                            setResult(1, new Intent());
                            finish();
                        } else {
                            Toast.makeText(mContext, response.getContent(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, this);
        request.setId(QCWXApplication.instance.getData().getId()); // 用户id
        request.setNickName(nameEt.getText().toString());
        // The woman button is tested first. If neither button is checked, no sex is set on the
        // request.
        if (womanRadioButton.isChecked()) {
            request.setSex("2");
        } else if (manRadioButton.isChecked()) {
            request.setSex("1");
        }

        // The cropped bitmap is converted to bytes by Utils.Bitmap2Bytes, Base64-encoded and
        // labelled as type jpg. With no new photo, both fields are left unset.
        if (photo != null) {
            request.setBase64type("jpg");
            request.setBase64str(Base64.encodeBytes(Utils
                    .Bitmap2Bytes(photo)));
        }
        // Text is sent exactly as shown, so a field the user never filled goes out as an empty
        // string.
        request.setBirthday(timeTextView.getText().toString());
        request.setCity(locationTv.getText().toString());
        request.setLicense(carNumTextView.getText().toString());
        request.setCardNo(cardTextView.getText().toString());
        request.setCarType(brandTextView.getText().toString());
        WebUtils.doPost(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The first switch handles images. A gallery pick (404) and a camera capture each pass a
        // Uri to startImageAction with request code 303, and case 303 receives the cropped result.
        switch (requestCode) {
            case 404:// 如果是直接从相册获取
                if (data != null) {
                    // The picked Uri is saved in the same shared field that the camera flow uses.
                    QCWXApplication.uri = data.getData();
                    RegisterInfoActivity.startImageAction(QCWXApplication.uri,
                            1.0, 1.0, 200, 200, 303,
                            true, this);
                }
                break;
            case QCWXApplication.CAMERA_REQUEST_CODE:// 如果是调用相机拍照时
                // Crops the photo at the Uri set before launch, unless the camera was cancelled.
                if (resultCode == RESULT_OK) {
                    RegisterInfoActivity.startImageAction(QCWXApplication.uri, 1.0, 1.0, 200, 200,
                            303, true, this);
                }
                break;
            case 303:
                // 取得裁剪后的图片
                if (data != null && data.getExtras() != null) {
                    // The cropped image comes back as the "data" parcelable extra. It is passed
                    // through toRoundCorner with 360, then shown and kept in photo for submit.
                    photo = data.getExtras().getParcelable("data");
                    // 这里加上图片的圆角
                    photo = RegisterInfoActivity.toRoundCorner(photo, 360);
                    headImageView.setImageBitmap(photo);
                }
                break;
            default:
                break;
        }
        // The second switch runs after the first on every result and handles replies from
        // HitchPositionActivity under request codes 0 and 1.
        switch (requestCode) {
            case 0:
                // 品牌 来源 HitchPositionActivity
                if (data != null) {
                    brandTextView.setText(data.getStringExtra("result"));
                }
                break;
            case 1:
                // 地址 来源 HitchPositionActivity
                if (data != null) {

                    // The location is shown only when all three static parts are non-empty. For
                    // example, PROVINCE P, CITY C and AREA A display as P/C/A.
                    if (!HitchPositionActivity.PROVINCE.isEmpty()
                            && !HitchPositionActivity.CITY.isEmpty()
                            && !HitchPositionActivity.AREA.isEmpty()) {
                        locationTv.setText(HitchPositionActivity.PROVINCE + "/"
                                + HitchPositionActivity.CITY + "/"
                                + HitchPositionActivity.AREA);
                        // The parts are cleared after use so the next location result cannot reuse
                        // them.
                        HitchPositionActivity.PROVINCE = "";
                        HitchPositionActivity.CITY = "";
                        HitchPositionActivity.AREA = "";
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void rightTextClick() {
        // Handles the right-text action by opening RegisterActivity.
        Utils.moveTo(this, RegisterActivity.class);
    }
}
