/*
 * Describes a POST call to the shopping path that carries one parameter, userId, and maps the
 * reply onto ShopCarResponse.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.ShopCarResponse;

import java.util.HashMap;
import java.util.Map;

public class ShopCarRequest extends QCWXHttpJsonRequest<ShopCarResponse> {
	private final static String APIPATH = "app/permission/myInfo/shopping";
	private String userId;
	public ShopCarRequest(Response.Listener<ShopCarResponse> listener,
			Response.ErrorListener errorListener) {
		// The same APIPATH goes to the parent constructor and is returned by GetApiPath, so
		// changing the constant changes both.
		super(Method.POST, APIPATH, listener, errorListener);
	}
	@Override
	public String GetApiPath() {
		return APIPATH;
	}
	@Override
	public Map<String, String> GetParameters() {
		Map<String, String> map = new HashMap<String, String>();
		
		// userId may be null here if setUserId was not called.
		map.put("userId", userId);
		return map;
	}
	@Override
	public Class<ShopCarResponse> getResponseClass() {
		return ShopCarResponse.class;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
}
