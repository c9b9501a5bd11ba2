/*
 * A photo-source popup for a Fragment. It reuses the pick-photo layout and routes both choice
 * buttons here, then starts the camera or the gallery through the fragment so that results return
 * to its onActivityResult.
 */
package com.garteno.qcwx.view;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;

import com.garteno.qcwx.R;
import com.garteno.qcwx.app.QCWXApplication;
import com.garteno.qcwx.util.Utils;

import java.io.File;

/**
 * 维权页选择照片来源的弹窗。拍照以请求码 202 启动相机, 照片存到 QCWXApplication.uri;
 * 相册以请求码 404 启动图库。结果回到 fragment 的 onActivityResult。
 */
public class CustomPopWindow extends SelectPicPopupWindow implements View.OnClickListener {

	private Fragment fragment;

	public CustomPopWindow(Fragment fragment) {
		// Passes no listener up; the two lines below then bind this class to both buttons, so they
		// must run after super.
		super(fragment.getActivity(), null);
		this.fragment = fragment;
		getContentView().findViewById(R.id.btn_take_photo).setOnClickListener(this);
		getContentView().findViewById(R.id.btn_pick_photo).setOnClickListener(this);
	}

	/**
	 * 未显示时在屏幕底部显示, 已显示时关闭
	 */
	public void showPopupWindow(View anchor) {
		if (!isShowing()) {
			showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		} else {
			dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		// Dismissed first, so the popup is gone whichever button was pressed.
		dismiss();
		switch (v.getId()) {
		case R.id.btn_take_photo:
			Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// 相机不返回数据, 照片写到指定文件, 文件地址记在 QCWXApplication.uri
			if (Utils.hasSdcard()) {
				QCWXApplication.uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
						Utils.getPhotoFileName()));
				intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, QCWXApplication.uri);
			}
			fragment.startActivityForResult(intentFromCapture, QCWXApplication.CAMERA_REQUEST_CODE);
			break;
		case R.id.btn_pick_photo:
			Intent intentFromGallery = new Intent(Intent.ACTION_PICK, null);
			intentFromGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			// The literal 404 is the request code the fragment receives for a gallery pick.
			fragment.startActivityForResult(intentFromGallery, 404);
			break;
		default:
			break;
		}
	}
}
