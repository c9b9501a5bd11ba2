/*
 * Sends a follow-up evaluation. The caller sets an id and the added text, and GetParameters puts
 * them under "id" and "evaluateAgain" in a new map for the POST.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.MyServiceAddEvaluateResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 追加评价
 */
public class MyServiceAddEvaluateRequest extends QCWXHttpJsonRequest<MyServiceAddEvaluateResponse> {
	private final static String APIPATH = "app/permission/myInfo/repairEvaluateAgain";
	/**
	 * The id the follow-up is attached to; it is read only when GetParameters builds the map.
	 */
	private String id;
	private String evaluateAgain;

	public MyServiceAddEvaluateRequest(Response.Listener<MyServiceAddEvaluateResponse> listener,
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
		map.put("id", id);
		// The text goes in unchanged; no length or emptiness check is made, and an unset value
		// maps to null.
		map.put("evaluateAgain", evaluateAgain);
		return map;
	}

	@Override
	public Class<MyServiceAddEvaluateResponse> getResponseClass() {
		return MyServiceAddEvaluateResponse.class;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setEvaluateAgain(String evaluateAgain) {
		this.evaluateAgain = evaluateAgain;
	}
}
