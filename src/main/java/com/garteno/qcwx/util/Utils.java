/*
 * Static helpers used across screens for starting activities, toasts, a single shared progress
 * dialog, keyboard hiding, phone and password checks, dp conversion and photo files. The progress
 * dialog lives in a static field, so showProgressDialog and closeDialog act on whichever dialog
 * was shown last, from any screen.
 */
package com.garteno.qcwx.util;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 常用工具: 跳转、提示、进度框、输入检查与图片转换
 */
public class Utils {

	/** 11位大陆手机号, 以1开头 */
	private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

	/** 全应用同一时间只有一个进度框 */
	private static ProgressDialog progressDialog;

	/** 跳转到指定界面 */
	public static void moveTo(Context context, Class<?> cls) {
		context.startActivity(new Intent(context, cls));
	}

	/** 跳转到指定界面并传入一个字符串参数 */
	public static void moveTo(Context context, Class<?> cls, String key, String value) {
		context.startActivity(new Intent(context, cls).putExtra(key, value));
	}

	public static void makeToastAndShow(Context context, String text) {
		makeToastAndShow(context, text, Toast.LENGTH_SHORT);
	}

	public static void makeToastAndShow(Context context, String text, int duration) {
		Toast.makeText(context, text, duration).show();
	}

	public static void showProgressDialog(Context context) {
		showProgressDialog(context, "正在加载...");
	}

	/** 显示进度框, 先关闭已显示的 */
	public static void showProgressDialog(Context context, String message) {
		// Dismisses any earlier dialog first, because overwriting the field without this would
		// leave that dialog on screen with nothing able to close it.
		closeDialog();
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage(message);
		// Touching outside does not cancel it, but the back key still can; that leaves the field
		// set until closeDialog clears it.
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
	}

	public static void closeDialog() {
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			// Cleared even when already dismissed, so a second call does nothing.
			progressDialog = null;
		}
	}

	/** 隐藏软键盘 */
	public static void setHideSoft(View view, Context context) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public static boolean checkPhoneNum(String phone) {
		// phone must not be null; it must be exactly 11 digits starting with 1, with no spaces or
		// plus sign.
		return PHONE.matcher(phone).matches();
	}

	/** 密码为6到18位 */
	public static boolean checkPwd(String pwd) {
		// Counts UTF-16 chars, so any 6 to 18 characters pass, spaces included; pwd must not be
		// null.
		return pwd.length() >= 6 && pwd.length() <= 18;
	}

	/** 拨打电话的Action: 获准直接拨打时为ACTION_CALL, 否则打开拨号盘(ACTION_DIAL), 由用户拨出 */
	public static String callAction(Context context) {
		return ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
				== PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL;
	}

	public static int dip2px(Context context, float dip) {
		// Adding 0.5 before the cast rounds positive values to the nearest pixel: 11dip at density
		// 1.5 is 16.5, plus 0.5 gives 17.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** 图片转为JPEG字节 */
	public static byte[] Bitmap2Bytes(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		return out.toByteArray();
	}

	/** 以当前时间命名的照片文件名 */
	public static String getPhotoFileName() {
		// Quoted parts are literal, so the name is IMG_, then date and time to the second, then
		// .jpg; two calls in the same second give the same name.
		return new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss'.jpg'", Locale.CHINA).format(new Date());
	}

	public static boolean hasSdcard() {
		// A card mounted read-only reports a different state, so it returns false.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
