/*
 * Posts the id of the car to delete together with userId, checkUserId and ssid, and reads the
 * reply as an AddCarResponse, the same type used for adding. It does not extend the add request,
 * so it declares its own four fields and setters.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.model.AddCarResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 删除车辆
 */
public class DeleteCarRequest extends QCWXHttpJsonRequest<AddCarResponse> {
	private final static String APIPATH = "app/permission/car/delete";
	private String id;
	private String checkUserId;
	private String ssid;
	private String userId;

	public DeleteCarRequest(Response.Listener<AddCarResponse> listener,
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
		// id names the car to remove. All four keys go into a new map on each call, with null for
		// any field that was never set.
		map.put("id", id);
		map.put("checkUserId", checkUserId);
		map.put("ssid", ssid);
		map.put("userId", userId);
		return map;
	}

	@Override
	public Class<AddCarResponse> getResponseClass() {
		return AddCarResponse.class;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setCheckUserId(String checkUserId) {
		this.checkUserId = checkUserId;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
