/*
 * Fetches one article's details by POSTing its id, taken from the field set through setId.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.MessageDetailsResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 资讯详情
 */
public class MessageDetailsRequest extends QCWXHttpJsonRequest<MessageDetailsResponse> {
	private final static String APIPATH = "app/article/detail";
	/**
	 * This is the only state the request holds; the path and listeners are fixed at construction.
	 */
	private String id;

	public MessageDetailsRequest(Response.Listener<MessageDetailsResponse> listener,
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
		// The id goes in as given; an unset id becomes a null value under "id".
		map.put("id", id);
		return map;
	}

	@Override
	public Class<MessageDetailsResponse> getResponseClass() {
		return MessageDetailsResponse.class;
	}

	public void setId(String id) {
		this.id = id;
	}
}
