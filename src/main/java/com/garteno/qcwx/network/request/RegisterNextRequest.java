/*
 * Registers an account from a mobile number, password and validation code. The three setters fill
 * the fields, and GetParameters copies them into a new map under matching keys.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.RegisterResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册
 */
public class RegisterNextRequest extends QCWXHttpJsonRequest<RegisterResponse> {
	/**
	 * Unlike the saveInfo path, this path has no "permission" segment. The reply type is
	 * RegisterResponse, whose name differs from this class.
	 */
	private final static String APIPATH = "app/userinfo/register";
	private String mobile;
	private String password;
	private String validateCode;

	public RegisterNextRequest(Response.Listener<RegisterResponse> listener,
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
		map.put("mobile", mobile);
		map.put("password", password);
		map.put("validateCode", validateCode);
		return map;
	}

	@Override
	public Class<RegisterResponse> getResponseClass() {
		return RegisterResponse.class;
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
