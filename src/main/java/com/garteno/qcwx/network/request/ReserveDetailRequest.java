/*
 * Looks up one record by the id given to setId. The id goes under "id" in a fresh map, and
 * getResponseClass names ReserveDetailResponse as the reply type.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.ReserveDetailResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 预约(报修)详情
 */
public class ReserveDetailRequest extends QCWXHttpJsonRequest<ReserveDetailResponse> {
	private final static String APIPATH = "app/permission/myInfo/reserveDetail";
	private String id;

	public ReserveDetailRequest(Response.Listener<ReserveDetailResponse> listener,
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
		// The value is null if setId was skipped. The key is added regardless, so the map always
		// has exactly one entry.
		map.put("id", id);
		return map;
	}

	@Override
	public Class<ReserveDetailResponse> getResponseClass() {
		return ReserveDetailResponse.class;
	}

	public void setId(String id) {
		this.id = id;
	}
}
