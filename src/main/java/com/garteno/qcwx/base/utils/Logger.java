/*
 * Static wrapper that sends error-level messages to Android's Log.
 */
package com.garteno.qcwx.base.utils;

import android.util.Log;

/**
 * 日志输出
 */
public class Logger {

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
