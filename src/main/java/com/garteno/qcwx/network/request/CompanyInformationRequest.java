/*
 * Posts one enterprise id to the info path and reads the reply as a CompanyInformationResponse.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.CompanyInformationResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 企业详情
 */
public class CompanyInformationRequest extends QCWXHttpJsonRequest<CompanyInformationResponse> {
	private final static String APIPATH = "app/enterprise/info";
	private String enterpriseId;

	public CompanyInformationRequest(Response.Listener<CompanyInformationResponse> listener,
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
		// The id is sent under the key enterpriseId, whereas the dynamic detail request uses "id".
		// If it is unset, the key maps to null.
		map.put("enterpriseId", enterpriseId);
		return map;
	}

	@Override
	public Class<CompanyInformationResponse> getResponseClass() {
		return CompanyInformationResponse.class;
	}

	public void setEnterpriseId(String enterpriseId) {
		this.enterpriseId = enterpriseId;
	}
}
