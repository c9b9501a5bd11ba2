/*
 * Posts one enterprise id to the maintenance-items path and reads the reply as an
 * AppointServiceResponse.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.AppointServiceResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 企业的预约内容
 */
public class AppointServiceRequest extends QCWXHttpJsonRequest<AppointServiceResponse> {
	private final static String APIPATH = "app/enterprise/maintenanceItems";
	private String id;

	public AppointServiceRequest(Response.Listener<AppointServiceResponse> listener,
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
		// The key is the plain "id", and setId must be given the enterprise id before this runs,
		// or the map holds null under that key.
		map.put("id", id);
		return map;
	}

	@Override
	public Class<AppointServiceResponse> getResponseClass() {
		return AppointServiceResponse.class;
	}

	public void setId(String id) {
		this.id = id;
	}
}
