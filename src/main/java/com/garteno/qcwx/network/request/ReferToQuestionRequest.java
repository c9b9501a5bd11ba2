/*
 * Posts a new question. The content, fromUserId and anonymity values are stored as strings by the
 * setters, and GetParameters copies them into a fresh map, one key per field.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.ReferToQuestionResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 提问
 */
public class ReferToQuestionRequest extends QCWXHttpJsonRequest<ReferToQuestionResponse> {
	private final static String APIPATH = "app/permission/question/add";
	private String content;
	private String fromUserId;
	/**
	 * Held as a String and copied unchanged into the map, so the caller picks its exact text.
	 */
	private String anonymity;

	public ReferToQuestionRequest(Response.Listener<ReferToQuestionResponse> listener,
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
		// Every key is added even when its field is null.
		map.put("content", content);
		map.put("fromUserId", fromUserId);
		map.put("anonymity", anonymity);
		return map;
	}

	@Override
	public Class<ReferToQuestionResponse> getResponseClass() {
		return ReferToQuestionResponse.class;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setFromUserId(String fromUserId) {
		this.fromUserId = fromUserId;
	}

	public void setAnonymity(String anonymity) {
		this.anonymity = anonymity;
	}
}
