/*
 * Requests one vehicle's details. The ssid, userId, checkUserId and record id are set as strings,
 * and GetParameters copies all four into a new map.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.model.VehicleDetailResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 车辆详情
 */
public class VehicleDetailRequest extends QCWXHttpJsonRequest<VehicleDetailResponse> {
	/**
	 * The reply type VehicleDetailResponse is imported from the model package, not from the
	 * response package that the other requests here use.
	 */
	private final static String APIPATH = "app/permission/car/detail";
	private String ssid;
	private String userId;
	private String checkUserId;
	private String id;

	public VehicleDetailRequest(Response.Listener<VehicleDetailResponse> listener,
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
		// userId and checkUserId are separate keys. Each is filled only from its own setter, and
		// one is never copied into the other.
		map.put("ssid", ssid);
		map.put("userId", userId);
		map.put("checkUserId", checkUserId);
		map.put("id", id);
		return map;
	}

	@Override
	public Class<VehicleDetailResponse> getResponseClass() {
		return VehicleDetailResponse.class;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setCheckUserId(String checkUserId) {
		this.checkUserId = checkUserId;
	}

	public void setId(String id) {
		this.id = id;
	}
}
