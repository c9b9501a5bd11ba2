/*
 * Describes a POST call to a fixed API path that sends one form value, the id set beforehand, and
 * names ShopCarDeleteResponse as the type its reply maps to.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.ShopCarDeleteResponse;

import java.util.HashMap;
import java.util.Map;

public class ShopCarDeleteRequest extends QCWXHttpJsonRequest<ShopCarDeleteResponse> {
	private final static String APIPATH = "app/permission/myInfo/dlgwj";
	private String id;
	public ShopCarDeleteRequest(Response.Listener<ShopCarDeleteResponse> listener,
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
		// The id is read when this method runs, so setId must be called first; if it never was,
		// the key "id" is still present but maps to null, since HashMap accepts null values.
		map.put("id", id);
		return map;
	}
	@Override
	public Class<ShopCarDeleteResponse> getResponseClass() {
		return ShopCarDeleteResponse.class;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	
	

}
