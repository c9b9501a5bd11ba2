/*
 * Pages through one user's reservations by POSTing the user id and the camel-case "currentNum" and
 * "currentPage" values taken from the setters.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.MyReserveResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的预约
 */
public class MyReserveRequest extends QCWXHttpJsonRequest<MyReserveResponse> {
	private final static String APIPATH = "app/permission/myInfo/reserves";
	private String userId;
	/**
	 * Kept as text; no number parsing or range check happens here.
	 */
	private String currentNum;
	private String currentPage;

	public MyReserveRequest(Response.Listener<MyReserveResponse> listener,
			Response.ErrorListener errorListener) {
		super(Method.POST, APIPATH, listener, errorListener);
	}

	@Override
	public String GetApiPath() {
		return APIPATH;
	}

	@Override
	public Map<String, String> GetParameters() {
		// The map is rebuilt from the fields on each call, so setter changes made before the next
		// call are reflected; an unset field maps to null.
		Map<String, String> map = new HashMap<String, String>();
		map.put("userId", userId);
		map.put("currentNum", currentNum);
		map.put("currentPage", currentPage);
		return map;
	}

	@Override
	public Class<MyReserveResponse> getResponseClass() {
		// Class token for the generic response type.
		return MyReserveResponse.class;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setCurrentNum(String currentNum) {
		this.currentNum = currentNum;
	}

	public void setCurrentPage(String currentPage) {
		this.currentPage = currentPage;
	}
}
