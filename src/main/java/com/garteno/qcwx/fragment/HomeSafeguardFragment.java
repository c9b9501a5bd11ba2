/*
 * Builds a claim form and posts it: a company spinner filled from a network request, a description
 * field, and a grid of up to four cropped photos. successViewCompleted starts the company request,
 * seeds the photo list with a null placeholder and wires the listeners. A grid tap records the
 * slot and whether it means add or replace. onActivityResult then sends camera and picked images
 * to a square crop and puts the cropped bitmap into list. The commit handler reads list, the text
 * and the spinner selection, and on success resets list and photosFull to the starting state.
 */
package com.garteno.qcwx.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.android.volley.Response;
import com.garteno.qcwx.R;
import com.garteno.qcwx.activity.HomeActivity;
import com.garteno.qcwx.activity.LoginActivity;
import com.garteno.qcwx.activity.RegisterInfoActivity;
import com.garteno.qcwx.adapter.HomeSafeguardAdapter;
import com.garteno.qcwx.annotation.ContentView;
import com.garteno.qcwx.app.QCWXApplication;
import com.garteno.qcwx.base.utils.Logger;
import com.garteno.qcwx.network.model.CompanyBean;
import com.garteno.qcwx.network.request.CompanyRequest;
import com.garteno.qcwx.network.request.SafeguardRequest;
import com.garteno.qcwx.network.response.CompanyResponse;
import com.garteno.qcwx.network.response.SafeguardResponse;
import com.garteno.qcwx.util.Base64;
import com.garteno.qcwx.util.Utils;
import com.garteno.qcwx.util.WebUtils;
import com.garteno.qcwx.view.CustomPopWindow;
import com.garteno.qcwx.view.CustomSpinnerSingle;
import com.garteno.qcwx.view.SafeguardEditText;
import com.garteno.qcwx.view.TipDialog;

import java.util.ArrayList;

@ContentView(R.layout.fragment_home_safeguard)
public class HomeSafeguardFragment extends BaseFragment implements
        View.OnClickListener {

    /**
     * Slot index of the last grid tap. onActivityResult uses it only when changeImage is true.
     */
    private int position;
    /**
     * True when the next crop result should overwrite list[position]. False when it should be
     * inserted at index 0.
     */
    private boolean changeImage;
    @Bind(R.id.fragment_home_safeguard_commit_button)
    Button commitButton;
    @Bind(R.id.fragment_home_safeguard_editText)
    SafeguardEditText safeguardEditText;
    @Bind(R.id.fragment_home_safeguard_gridView)
    GridView addPhotoGridView;
    @Bind(R.id.fragment_home_safeguard_Layout)
    View layout;
    /**
     * Most recent cropped bitmap, after its corners are rounded.
     */
    private Bitmap photo;
    @Bind(R.id.ll_safeguard)
    LinearLayout ll_safeguard;
    private HomeSafeguardAdapter adapter;
    @Bind(R.id.fragment_home_safeguard_spinner)
    CustomSpinnerSingle companySpinner;
    /**
     * spinnerList holds company names in the same order as dataList. getSpinnerSelected depends on
     * this, because a name's index in spinnerList is used as an index into dataList.
     */
    private ArrayList<String> spinnerList = new ArrayList<String>();
    private ArrayList<CompanyBean> dataList = new ArrayList<CompanyBean>();
    /**
     * Photo slots for the grid. While under four photos, the last entry is a null "add photo"
     * placeholder. At four photos the placeholder is removed and photosFull is set.
     */
    private ArrayList<Bitmap> list = new ArrayList<>();
    private boolean photosFull = false;//是否图片达到4个

    @Override
    protected ViewGroup injectContentView() {
        return ll_safeguard;
    }

    @Override
    protected void successViewCompleted(View view) {
        // The company request is sent first, but its response fills the spinner later. The spinner
        // can still be empty when the form is first shown.
        requestCompany();
        // The grid starts with exactly one cell, the null placeholder, which acts as the add cell.
        list.add(null);
        commitButton.setOnClickListener(this);
        layout.setOnClickListener(this);
        // Each later change to list is followed by adapter.notifyDataSetChanged() so the grid
        // redraws.
        adapter = new HomeSafeguardAdapter(getActivity(), list);
        addPhotoGridView.setAdapter(adapter);
        addPhotoGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View v, int slot, long id) {
                // The keyboard is hidden before the popup is shown over the tapped cell.
                Utils.setHideSoft(v, getActivity());
                CustomPopWindow popWindow = new CustomPopWindow(HomeSafeguardFragment.this);
                popWindow.showPopupWindow(v);
                // position and changeImage are read later in onActivityResult under request code
                // 303. They decide whether the cropped photo replaces that slot or is inserted at the
                // front.
                position = slot;
                // Tapping the last slot counts as "add". When photosFull is true the last slot is a real
                // photo, so tapping it replaces that photo instead.
                if (slot == list.size() - 1 && !photosFull) {
                    changeImage = false;
                } else {
                    changeImage = true;
                }
            }
        });
        // These three views are looked up from the inflated view instead of being bound fields.
        // All three route to onClick.
        view.findViewById(R.id.fragment_home_safeguard_server_textView).setOnClickListener(this);
        view.findViewById(R.id.fragment_home_server_home_safeguard_one_textView).setOnClickListener(this);
        view.findViewById(R.id.fragment_home_server_home_safeguard_two_textView).setOnClickListener(this);
    }

    /**
     * 请求公司网络请求
     */
    private void requestCompany() {
        Log.i("--->", "requestCompany ");
        CompanyRequest request = new CompanyRequest(new Response.Listener<CompanyResponse>() {
            @Override
            public void onResponse(CompanyResponse response) {
                // A null response shows a failure toast. Status 0 fills the spinner. Any other
                // status shows the server's content text.
                if (response == null) {
                    Toast.makeText(mContext, "请求失败", Toast.LENGTH_SHORT).show();
                } else {
                    if (response.getStatus() == 0) {
                        // dataList is replaced by the response data, while spinnerList is appended
                        // to, one name per CompanyBean in the same order.
                        dataList = response.getData();
                        for (int i = 0; i < response.getData().size(); i++) {
                            spinnerList.add(dataList.get(i).getName());
                        }
                        companySpinner.setDatas(spinnerList);
                    } else {
                        Toast.makeText(mContext, response.getContent(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, (HomeActivity) getActivity());
        // The user id comes from the application's current data object.
        request.setUserId(QCWXApplication.instance.getData().getId());
        WebUtils.doPost(request);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Sets the isShowLoadPage flag inherited from BaseFragment to false for this screen.
        isShowLoadPage = false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // A tap on the outer layout hides the soft keyboard, using this view's window token.
            case R.id.fragment_home_safeguard_Layout:
                InputMethodManager imm = (InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;
            case R.id.fragment_home_safeguard_server_textView:
                // Calls a fixed service number.
                Uri uri = Uri.parse("tel:" + "400-000-0000");
                Intent intent = new Intent();
                // 未获准直接拨打时打开拨号盘, 由用户拨出
                intent.setAction(Utils.callAction(mContext));
                intent.setData(uri);
                startActivity(intent);
                break;
            case R.id.fragment_home_server_home_safeguard_one_textView:
                // 跳转到手机QQ去聊天
                try {
                    // If no installed app handles the mqqwpa scheme, startActivity throws
                    // ActivityNotFoundException, and a toast is shown instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + "10000001")));
                } catch (ActivityNotFoundException e) {
                    Utils.makeToastAndShow(mContext, "没安装QQ");
                }
                break;
            case R.id.fragment_home_server_home_safeguard_two_textView:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + "10000002")));
                } catch (ActivityNotFoundException e) {
                    Utils.makeToastAndShow(mContext, "没安装QQ");
                }
                break;
            case R.id.fragment_home_safeguard_commit_button:
                // When no one is logged in, nothing is sent and LoginActivity is opened.
                if (QCWXApplication.instance.isLogin()) {
                    // Only the description is checked. Photos and company may be empty.
                    if (safeguardEditText.getText().toString().isEmpty()) {
                        Utils.makeToastAndShow(getActivity(), mContext.getString(R.string.prite_writer_all_information), Toast.LENGTH_LONG);
                        return;
                    }
                    // The progress dialog is closed as the first step of the response listener,
                    // whatever the status.
                    Utils.showProgressDialog(mContext);
                    SafeguardRequest request = new SafeguardRequest(new Response.Listener<SafeguardResponse>() {
                        @Override
                        public void onResponse(SafeguardResponse response) {
                            Utils.closeDialog();
                            if (response == null) {
                                Toast.makeText(mContext, "请求失败", Toast.LENGTH_SHORT).show();
                            } else if (response.getStatus() != 0) {
                                Toast.makeText(mContext, response.getContent(), Toast.LENGTH_SHORT).show();
                            } else {
                                // On success the form goes back to its initial state: empty text,
                                // only the placeholder, and photosFull cleared.
                                safeguardEditText.setText("");
                                list.clear();
                                list.add(null);
                                photosFull = false;
                                adapter.notifyDataSetChanged();
                                // The success notice uses the commit_succeed string, colored
                                // common_blue.
                                TipDialog dialog = new TipDialog(getActivity());
                                dialog.setTitle(getActivity().getString(R.string.commit_succeed), getActivity().getResources().getColor(R.color.common_blue));
                                dialog.show();
                            }
                        }
                    }, (HomeActivity) getActivity());
                    request.setUserId(QCWXApplication.instance.getData().getId());
                    StringBuffer sb = new StringBuffer();
                    // Photos are Base64-encoded and joined with commas. When photosFull is true every
                    // entry is a photo. Otherwise the trailing null placeholder is skipped by
                    // stopping at size - 1. With no photos the string is empty.
                    if (photosFull) {
                        for (int i = 0; i < list.size(); i++) {
                            Logger.e("list.size() ", " 4 pic ----  " + list.size());
                            String s = Base64.encodeBytes(Utils.Bitmap2Bytes(list.get(i)));
                            // Every entry after the first gets a leading comma, so the string has
                            // separators only between images.
                            if (!(i == 0)) {
                                s = "," + s;
                            }
                            sb.append(s);
                        }
                    } else {
                        // Example: with two photos, list is [p1, p2, null]. The loop runs i = 0
                        // and 1 and produces "b1,b2", where b is each Base64 string.
                        for (int i = 0; i < list.size() - 1; i++) {
                            Logger.e("list.size() ", "bushi  4ge tu----  " + list.get(i));
                            Logger.e("list.size() ", "bushi  4ge tu----  " + list.size());
                            String s = Base64.encodeBytes(Utils.Bitmap2Bytes(list.get(i)));
                            if (!(i == 0)) {
                                s = "," + s;
                            }
                            sb.append(s);
                        }
                    }
                    // The image type is always sent as jpg.
                    request.setImgFile(sb.toString());
                    request.setImgType("jpg");
                    request.setLegalDescribe(safeguardEditText.getText().toString());
                    // The enterprise id is empty when no company can be matched.
                    request.setEnterpriseId(getSpinnerSelected());
                    WebUtils.doPost(request);
                } else {
                    Utils.moveTo(getActivity(), LoginActivity.class);
                }
                break;

        }
    }

    /**
     * 获取当前选中公司Id
     */

    private String getSpinnerSelected() {
        // Maps the spinner's displayed text back to a company id through its index in spinnerList.
        // If the list is empty the result is "". If the text is not found, indexOf returns -1, get
        // throws, and the catch leaves the result as "".
        String id = "";
        try {
            if (spinnerList.isEmpty()) {
                id = "";
            } else {
                int index = spinnerList.indexOf(companySpinner.getText());
                id = dataList.get(index).getId();
            }
        } catch (Exception e) {

        }
        return id;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class sees every result before this switch handles the request codes used here.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request 202 returns with the picture already at QCWXApplication.uri, so it goes
            // straight to cropping unless the camera was cancelled. The crop result comes back
            // under 303.
            case QCWXApplication.CAMERA_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    startImageAction(QCWXApplication.uri, 1, 1, 200, 200,
                            303, true);
                }
                break;
            // This is the crop result. Because return-data was requested, the bitmap comes in the
            // extras under "data", and its corners are then rounded with radius 10.
            case 303:
                // A null intent or null extras leaves list and the grid unchanged.
                if (data != null && data.getExtras() != null) {
                    photo = data.getExtras().getParcelable("data");
                    photo = RegisterInfoActivity.toRoundCorner(photo, 10);
                    if (changeImage) {
                        list.set(position, photo);
                    } else {
                        list.add(0, photo);
                    }
                    // Example: with three photos, list is [p1, p2, p3, null]. Adding gives [p4,
                    // p1, p2, p3, null], size 5, so the placeholder is removed, leaving four
                    // photos, no add cell, and photosFull true.
                    if (list.size() == 5) {
                        list.remove(null);
                        photosFull = true;
                    }
                    adapter.notifyDataSetChanged();
                }
                break;

            // A chosen image comes back with its Uri in the intent data. The Uri is stored in
            // QCWXApplication.uri and cropped the same way as a camera image.
            case 404:
                if (data != null) {
                    QCWXApplication.uri = data.getData();
                    startImageAction(QCWXApplication.uri, 1, 1, 200, 200,
                            303, true);
                }
                break;

            default:
                break;

        }
    }

    /**
     * (1, 1, 200, 200) gives a square 200x200 crop. The crop extras are set even when isCrop is
     * false.
     */
    public void startImageAction(Uri uri, double aspectX, double aspectY,
                                 int outputX, int outputY, int requestCode,
                                 boolean isCrop) {
        Intent intent = null;
        // isCrop selects the crop action or ACTION_GET_CONTENT. Both calls in this class pass true
        // with request code 303, so their results arrive in case 303.
        if (isCrop) {
            intent = new Intent("com.android.camera.action.CROP");
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT, null);
        }
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        // return-data asks for the resulting bitmap in the extras, which case 303 reads under
        // "data".
        intent.putExtra("return-data", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, requestCode);
    }


}
