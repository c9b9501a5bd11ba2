/*
 * A single static helper that forwards bytes to the Android platform encoder and returns its
 * string.
 */
package com.garteno.qcwx.util;

/**
 * Base64 编码(标准字母表, 不换行)
 */
public class Base64 {

	public static String encodeBytes(byte[] source) {
		return android.util.Base64.encodeToString(source, android.util.Base64.NO_WRAP);
	}
}
