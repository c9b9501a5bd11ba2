/*
 * Launches the system image picker, the camera and the crop screen; each result comes back to
 * Activity.onActivityResult under its own request code. A crop is set up with of, optionally made
 * square, and sent with start, and getOutput and getError read the result. The camera photo
 * location is kept in the static outputFileUri, so it is shared by every caller and rewritten on
 * each camera call.
 */
package com.garteno.qcwx.base.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * 选图、拍照与裁剪: 启动系统的相册、相机和裁剪界面, 结果回到 Activity.onActivityResult
 * (请求码 REQUEST_PICK, REQUEST_CAMERA, REQUEST_CROP).
 */
public class Crop {

	/**
	 * Each request code differs from the others, so onActivityResult can tell the flows apart.
	 */
	public static final int REQUEST_PICK = 9162;
	public static final int REQUEST_CAMERA = 7766;
	public static final int REQUEST_CROP = 6709;
	/** 裁剪失败时的结果码, 错误在 Extra.ERROR 中 */
	public static final int RESULT_ERROR = 404;

	/** 相机照片的保存位置 */
	public static Uri outputFileUri;

	/**
	 * Extra keys used on the crop intent and its result.
	 */
	interface Extra {
		String ASPECT_X = "aspectX";
		String ASPECT_Y = "aspectY";
		String ERROR = "error";
	}

	private final Intent cropIntent;

	private Crop(Uri source, Uri destination) {
		cropIntent = new Intent("com.android.camera.action.CROP");
		cropIntent.setDataAndType(source, "image/*");
		cropIntent.putExtra("crop", "true");
		// The crop result is written to destination, and return-data false asks for no bitmap in
		// the result intent.
		cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, destination);
		cropIntent.putExtra("return-data", false);
		// These flags grant the crop app read and write access to the source and destination URIs.
		cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
	}

	/**
	 * @param source      要裁剪的图片
	 * @param destination 裁剪结果的保存位置
	 */
	public static Crop of(Uri source, Uri destination) {
		return new Crop(source, destination);
	}

	/** 裁剪为正方形 */
	public Crop asSquare() {
		// A 1:1 aspect is sent as int extras.
		cropIntent.putExtra(Extra.ASPECT_X, 1);
		cropIntent.putExtra(Extra.ASPECT_Y, 1);
		return this;
	}

	public void start(Activity activity) {
		activity.startActivityForResult(cropIntent, REQUEST_CROP);
	}

	/** 裁剪结果的位置 */
	public static Uri getOutput(Intent result) {
		// The EXTRA_OUTPUT extra is preferred, with the result's data URI as a fallback; the value
		// is null when neither is present.
		Uri output = result.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		return output != null ? output : result.getData();
	}

	public static Throwable getError(Intent result) {
		// Returns null when the result has no error extra.
		return (Throwable) result.getSerializableExtra(Extra.ERROR);
	}

	/** 从相册选图 */
	public static void pickImage(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
		activity.startActivityForResult(intent, REQUEST_PICK);
	}

	/** 拍照, 照片保存到 outputFileUri */
	public static void pickImageFromCamera(Activity activity) {
		// Every camera call reuses the same file in the external cache directory, so a new photo
		// overwrites the previous one.
		outputFileUri = Uri.fromFile(new File(activity.getExternalCacheDir(), "camera.jpg"));
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
		activity.startActivityForResult(intent, REQUEST_CAMERA);
	}
}
