/*
 * Loads the shop home page by POSTing to its path with no parameters.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.HomePageResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 商城首页
 */
public class HomePageRequest extends QCWXHttpJsonRequest<HomePageResponse> {
	private final static String APIPATH = "app/index/home";

	public HomePageRequest(Response.Listener<HomePageResponse> listener,
			Response.ErrorListener errorListener) {
		super(Method.POST, APIPATH, listener, errorListener);
	}

	@Override
	public String GetApiPath() {
		return APIPATH;
	}

	@Override
	public Map<String, String> GetParameters() {
		// A new empty map is returned on each call, so there are no parameters; a caller that adds
		// to the returned map affects only that copy.
		return new HashMap<String, String>();
	}

	@Override
	public Class<HomePageResponse> getResponseClass() {
		// Class token for this request's generic response type.
		return HomePageResponse.class;
	}
}
