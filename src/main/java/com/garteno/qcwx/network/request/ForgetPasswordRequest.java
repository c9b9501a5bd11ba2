/*
 * Resets a password for a mobile number by POSTing the number, the new password and a validation
 * code, all set through the setters. GetParameters builds the map from whatever the three fields
 * hold at that moment.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.ForgetPasswordResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 找回密码
 */
public class ForgetPasswordRequest extends QCWXHttpJsonRequest<ForgetPasswordResponse> {
	private final static String APIPATH = "app/userinfo/forgetPassword";
	private String mobile;
	private String password;
	private String validateCode;

	public ForgetPasswordRequest(Response.Listener<ForgetPasswordResponse> listener,
			Response.ErrorListener errorListener) {
		super(Method.POST, APIPATH, listener, errorListener);
	}

	@Override
	public String GetApiPath() {
		return APIPATH;
	}

	@Override
	public Map<String, String> GetParameters() {
		// None of the three values is checked here; a caller that skips a setter still gets a map
		// with that key present and mapped to null.
		Map<String, String> map = new HashMap<String, String>();
		map.put("mobile", mobile);
		map.put("password", password);
		map.put("validateCode", validateCode);
		return map;
	}

	@Override
	public Class<ForgetPasswordResponse> getResponseClass() {
		return ForgetPasswordResponse.class;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setValidateCode(String validateCode) {
		this.validateCode = validateCode;
	}
}
