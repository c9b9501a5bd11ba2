/*
 * Posts to the enterprise physical-store path with no fields and no parameters. The only inputs
 * are the two listeners, which go to the base request along with the method and path.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.PhysicalStoreRelevanceResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 实体店关联
 */
public class PhysicalStoreRelevanceRequest extends QCWXHttpJsonRequest<PhysicalStoreRelevanceResponse> {
	private final static String APIPATH = "app/enterprise/physicalStores";

	public PhysicalStoreRelevanceRequest(Response.Listener<PhysicalStoreRelevanceResponse> listener,
			Response.ErrorListener errorListener) {
		super(Method.POST, APIPATH, listener, errorListener);
	}

	@Override
	public String GetApiPath() {
		return APIPATH;
	}

	@Override
	public Map<String, String> GetParameters() {
		// An empty map, not null, keeps the same return shape as requests that do carry
		// parameters.
		Map<String, String> map = new HashMap<String, String>();
		return map;
	}

	@Override
	public Class<PhysicalStoreRelevanceResponse> getResponseClass() {
		return PhysicalStoreRelevanceResponse.class;
	}
}
