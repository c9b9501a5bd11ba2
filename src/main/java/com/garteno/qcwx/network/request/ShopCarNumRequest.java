/*
 * Describes a POST call to a fixed API path whose only parameter is the userId set beforehand, and
 * ties the reply to ShopCarNumResponse.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.ShopCarNumResponse;

import java.util.HashMap;
import java.util.Map;

public class ShopCarNumRequest extends QCWXHttpJsonRequest<ShopCarNumResponse> {
	private final static String APIPATH = "app/permission/myInfo/hqgwcsl";
	private String userId;
	public ShopCarNumRequest(Response.Listener<ShopCarNumResponse> listener,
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
		// A fresh map is built from the current userId on each call; if setUserId was never
		// called, the key is kept with a null value.
		map.put("userId", userId);
		return map;
	}
	@Override
	public Class<ShopCarNumResponse> getResponseClass() {
		return ShopCarNumResponse.class;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	
}
