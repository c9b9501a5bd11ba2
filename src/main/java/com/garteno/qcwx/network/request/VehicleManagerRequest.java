/*
 * Lists vehicles one page at a time. The checkUserId, userId and ssid strings and two paging
 * strings are set through setters, and GetParameters copies all five into a new map.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.VehicleManagerResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 车辆管理
 */
public class VehicleManagerRequest extends QCWXHttpJsonRequest<VehicleManagerResponse> {
	private final static String APIPATH = "app/permission/car/list";
	private String checkUserId;
	private String userId;
	private String ssid;
	/**
	 * The paging values are Strings here, so callers format the page size and number themselves,
	 * unlike QuestionListRequest, which takes ints.
	 */
	private String currentNum;
	private String currentPage;

	public VehicleManagerRequest(Response.Listener<VehicleManagerResponse> listener,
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
		// Uses the same ssid, userId and checkUserId keys as the vehicle detail request, plus
		// currentNum and currentPage. All five keys are put even when null.
		map.put("checkUserId", checkUserId);
		map.put("userId", userId);
		map.put("ssid", ssid);
		map.put("currentNum", currentNum);
		map.put("currentPage", currentPage);
		return map;
	}

	@Override
	public Class<VehicleManagerResponse> getResponseClass() {
		return VehicleManagerResponse.class;
	}

	public void setCheckUserId(String checkUserId) {
		this.checkUserId = checkUserId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	public void setCurrentNum(String currentNum) {
		this.currentNum = currentNum;
	}

	public void setCurrentPage(String currentPage) {
		this.currentPage = currentPage;
	}
}
