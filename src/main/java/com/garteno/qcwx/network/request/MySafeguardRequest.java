/*
 * Pages through one user's rights-protection records using the same three keys as the reservation
 * and repair list requests: "userId", "currentNum" and "currentPage".
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.MySafeguardResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的保障(维权记录)
 */
public class MySafeguardRequest extends QCWXHttpJsonRequest<MySafeguardResponse> {
	private final static String APIPATH = "app/permission/myInfo/safeguards";
	private String userId;
	/**
	 * Paging is held as strings and copied through without parsing or checks.
	 */
	private String currentNum;
	private String currentPage;

	public MySafeguardRequest(Response.Listener<MySafeguardResponse> listener,
			Response.ErrorListener errorListener) {
		super(Method.POST, APIPATH, listener, errorListener);
	}

	@Override
	public String GetApiPath() {
		return APIPATH;
	}

	@Override
	public Map<String, String> GetParameters() {
		// A fresh map is built on each call; the values are the current field contents, with null
		// where a setter was not called.
		Map<String, String> map = new HashMap<String, String>();
		map.put("userId", userId);
		map.put("currentNum", currentNum);
		map.put("currentPage", currentPage);
		return map;
	}

	@Override
	public Class<MySafeguardResponse> getResponseClass() {
		return MySafeguardResponse.class;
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
