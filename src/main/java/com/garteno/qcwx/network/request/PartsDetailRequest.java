/*
 * Asks for one part's details by id. setId stores the id, and GetParameters puts it under the "id"
 * key of a new map.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.PartsDetailResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 配件详情
 */
public class PartsDetailRequest extends QCWXHttpJsonRequest<PartsDetailResponse> {
	private final static String APIPATH = "app/parts/detail";
	/**
	 * Set through setId before the parameters are read.
	 */
	private String id;

	public PartsDetailRequest(Response.Listener<PartsDetailResponse> listener,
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
		// If setId was never called, the map still holds the "id" key, mapped to null.
		map.put("id", id);
		return map;
	}

	@Override
	public Class<PartsDetailResponse> getResponseClass() {
		return PartsDetailResponse.class;
	}

	public void setId(String id) {
		this.id = id;
	}
}
