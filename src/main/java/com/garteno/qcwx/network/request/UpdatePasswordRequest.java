/*
 * Changes a user's password. The userId, the new password and the old one are set through setters,
 * and GetParameters copies them unchanged into a new map.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.UpdatePasswordResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码
 */
public class UpdatePasswordRequest extends QCWXHttpJsonRequest<UpdatePasswordResponse> {
	private final static String APIPATH = "app/permission/userinfo/updatePassword";
	private String userId;
	/**
	 * password holds the new value and oldPassword the current one. Swapping the setter calls
	 * swaps what goes under each key.
	 */
	private String password;
	private String oldPassword;

	public UpdatePasswordRequest(Response.Listener<UpdatePasswordResponse> listener,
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
		// All three keys go in even when their values are null. No comparison of the old and new
		// values happens here.
		map.put("userId", userId);
		map.put("password", password);
		map.put("oldPassword", oldPassword);
		return map;
	}

	@Override
	public Class<UpdatePasswordResponse> getResponseClass() {
		return UpdatePasswordResponse.class;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setOldPassword(String oldPassword) {
		this.oldPassword = oldPassword;
	}
}
