package com.garteno.qcwx.util;

import android.app.Activity;

import com.unionpay.UPPayAssistEx;

/**
 * 银联支付: 用服务器返回的流水号(TN)调起银联控件。支付结果以 "pay_result"
 * ("success"/"fail"/"cancel") 回到 activity 的 onActivityResult。
 */
public class UnionPayUtil {

	/**
	 * @param tn   服务器返回的交易流水号
	 * @param mode "00" 正式环境, "01" 测试环境
	 */
	public static void doStartUnionPayPlugin(Activity activity, String tn, String mode) {
		// Returns at once. The outcome arrives later in the activity's onActivityResult, not here.
		UPPayAssistEx.startPay(activity, null, null, tn, mode);
	}
}
