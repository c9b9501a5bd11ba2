/*
 * Fetches the list of part brands by POST with no parameters, so the object needs no setup beyond
 * its two listeners.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.PartsBuyBrandResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 配件品牌
 */
public class PartsBuyBrandRequest extends QCWXHttpJsonRequest<PartsBuyBrandResponse> {
	private final static String APIPATH = "app/parts/brands";

	public PartsBuyBrandRequest(Response.Listener<PartsBuyBrandResponse> listener,
			Response.ErrorListener errorListener) {
		super(Method.POST, APIPATH, listener, errorListener);
	}

	@Override
	public String GetApiPath() {
		return APIPATH;
	}

	@Override
	public Map<String, String> GetParameters() {
		// Returns a new empty map on each call; nothing a caller puts in it is kept for later
		// calls.
		return new HashMap<String, String>();
	}

	@Override
	public Class<PartsBuyBrandResponse> getResponseClass() {
		return PartsBuyBrandResponse.class;
	}
}
