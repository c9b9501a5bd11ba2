/*
 * Asks for a validation code for one mobile number. setMobile stores the number, and GetParameters
 * puts it under "mobile", the only key.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.RegisterSendCodeResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取短信验证码(注册, 找回密码, 预约共用)
 */
public class RegisterSendCodeRequest extends QCWXHttpJsonRequest<RegisterSendCodeResponse> {
	private final static String APIPATH = "app/userinfo/sendCode";
	/**
	 * The number is copied as given; this class does no format check.
	 */
	private String mobile;

	public RegisterSendCodeRequest(Response.Listener<RegisterSendCodeResponse> listener,
			Response.ErrorListener errorListener) {
		super(Method.POST, APIPATH, listener, errorListener);
	}

	@Override
	public String GetApiPath() {
		return APIPATH;
	}

	@Override
	public Map<String, String> GetParameters() {
		Map<String, String> map = new HashMap<String, String>();
		// The field is read when this method runs, so setMobile must come first; otherwise the key
		// maps to null.
		map.put("mobile", mobile);
		return map;
	}

	@Override
	public Class<RegisterSendCodeResponse> getResponseClass() {
		return RegisterSendCodeResponse.class;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
