/*
 * Asks by POST for a page of evaluations tied to one id. The setters store the id and paging
 * values as strings, and GetParameters maps them to fixed keys.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.EvaluationResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 配件评价列表
 */
public class EvaluationRequest extends QCWXHttpJsonRequest<EvaluationResponse> {
	private final static String APIPATH = "app/parts/evaluations";
	private String id;
	private String currentNum;
	private String currentPage;

	public EvaluationRequest(Response.Listener<EvaluationResponse> listener,
			Response.ErrorListener errorListener) {
		super(Method.POST, APIPATH, listener, errorListener);
	}

	@Override
	public String GetApiPath() {
		return APIPATH;
	}

	@Override
	public Map<String, String> GetParameters() {
		// Each call builds a fresh map from the current fields, so values set after an earlier
		// call are picked up; fields never set are stored as null.
		Map<String, String> map = new HashMap<String, String>();
		map.put("id", id);
		map.put("currentNum", currentNum);
		map.put("currentPage", currentPage);
		return map;
	}

	@Override
	public Class<EvaluationResponse> getResponseClass() {
		return EvaluationResponse.class;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setCurrentNum(String currentNum) {
		this.currentNum = currentNum;
	}

	public void setCurrentPage(String currentPage) {
		this.currentPage = currentPage;
	}
}
