/*
 * Posts the user id to the safeguard enterprises path and reads the reply as a CompanyResponse.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.CompanyResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 维权可选的企业
 */
public class CompanyRequest extends QCWXHttpJsonRequest<CompanyResponse> {
	private final static String APIPATH = "app/permission/safeguard/enterprises";
	private String userId;

	public CompanyRequest(Response.Listener<CompanyResponse> listener,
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
		// The user id is the only parameter. If setUserId was not called, the key maps to null.
		map.put("userId", userId);
		return map;
	}

	@Override
	public Class<CompanyResponse> getResponseClass() {
		return CompanyResponse.class;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
