/*
 * Loads one question's details. The id set through setId goes into a new map under "id", and
 * getResponseClass names QuestionDetailResponse as the reply type.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.QuestionDetailResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 问题详情
 */
public class QuestionDetailRequest extends QCWXHttpJsonRequest<QuestionDetailResponse> {
	private final static String APIPATH = "app/question/detail";
	private String id;

	public QuestionDetailRequest(Response.Listener<QuestionDetailResponse> listener,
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
		// The value is whatever setId last stored, or null if it was never called. The key is
		// present either way.
		map.put("id", id);
		return map;
	}

	@Override
	public Class<QuestionDetailResponse> getResponseClass() {
		return QuestionDetailResponse.class;
	}

	public void setId(String id) {
		this.id = id;
	}
}
