/*
 * Fetches the enterprise filter options with a POST that carries no parameters. The class holds no
 * fields beyond its fixed path.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.SelectCompanyResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 企业筛选条件(经营范围, 特色)
 */
public class SelectCompanyRequest extends QCWXHttpJsonRequest<SelectCompanyResponse> {
	/**
	 * Shares the "app/enterprise" prefix with the physical-store request but ends in "filters".
	 */
	private final static String APIPATH = "app/enterprise/filters";

	public SelectCompanyRequest(Response.Listener<SelectCompanyResponse> listener,
			Response.ErrorListener errorListener) {
		super(Method.POST, APIPATH, listener, errorListener);
	}

	@Override
	public String GetApiPath() {
		return APIPATH;
	}

	@Override
	public Map<String, String> GetParameters() {
		// Returns a new empty map on each call; no key is ever added.
		Map<String, String> map = new HashMap<String, String>();
		return map;
	}

	@Override
	public Class<SelectCompanyResponse> getResponseClass() {
		return SelectCompanyResponse.class;
	}
}
