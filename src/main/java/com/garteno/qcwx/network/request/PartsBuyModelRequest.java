/*
 * Fetches the list of parts types with a POST to its fixed path. It keeps no state and puts no
 * parameters in its map.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.PartsBuyModelResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 配件类型
 */
public class PartsBuyModelRequest extends QCWXHttpJsonRequest<PartsBuyModelResponse> {
	private final static String APIPATH = "app/parts/types";

	public PartsBuyModelRequest(Response.Listener<PartsBuyModelResponse> listener,
			Response.ErrorListener errorListener) {
		super(Method.POST, APIPATH, listener, errorListener);
	}

	@Override
	public String GetApiPath() {
		return APIPATH;
	}

	@Override
	public Map<String, String> GetParameters() {
		// Returns a fresh empty map rather than null, so each caller gets its own mutable map.
		return new HashMap<String, String>();
	}

	@Override
	public Class<PartsBuyModelResponse> getResponseClass() {
		return PartsBuyModelResponse.class;
	}
}
