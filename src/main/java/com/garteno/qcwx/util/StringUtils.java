/*
 * Null-tolerant string checks for emptiness, car plate format and letters-or-digits only; both
 * patterns are compiled once and reused.
 */
package com.garteno.qcwx.util;

import java.util.regex.Pattern;

/**
 * 字符串检查
 */
public class StringUtils {

	/** 车牌: 省份简称 + 字母 + 5位字母或数字(新能源6位) */
	private static final Pattern CAR_NUMBER = Pattern.compile(
			"^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼][A-Za-z][A-Za-z0-9]{5,6}$");
	private static final Pattern DIGITAL_AND_LETTER = Pattern.compile("^[A-Za-z0-9]+$");

	public static boolean isEmpty(String str) {
		// Only null or zero length counts as empty; a string of spaces is not empty.
		return str == null || str.length() == 0;
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	public static boolean isCarNumberNO(String carNumber) {
		// A match is 7 or 8 characters in all; null gives false.
		return carNumber != null && CAR_NUMBER.matcher(carNumber).matches();
	}

	/** 只含字母和数字 */
	public static boolean isDigitalAndLetter(String str) {
		return str != null && DIGITAL_AND_LETTER.matcher(str).matches();
	}
}
