/*
 * Logs in with a mobile number and password. The caller sets both, and GetParameters places them
 * under "mobile" and "password" in a fresh map for the POST.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.LoginResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录
 */
public class LoginRequest extends QCWXHttpJsonRequest<LoginResponse> {
	private final static String APIPATH = "app/userinfo/login";
	private String mobile;
	private String password;

	public LoginRequest(Response.Listener<LoginResponse> listener,
			Response.ErrorListener errorListener) {
		super(Method.POST, APIPATH, listener, errorListener);
	}

	@Override
	public String GetApiPath() {
		return APIPATH;
	}

	@Override
	public Map<String, String> GetParameters() {
		// The map is built anew on each call from the current fields; neither value is trimmed or
		// checked, and an unset one maps to null.
		Map<String, String> map = new HashMap<String, String>();
		map.put("mobile", mobile);
		map.put("password", password);
		return map;
	}

	@Override
	public Class<LoginResponse> getResponseClass() {
		return LoginResponse.class;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
