/*
 * Builds a POST request for an enterprise window listing. Callers fill the name and paging fields
 * through the setters. GetParameters then copies them into a fresh map under fixed keys each time
 * it is called. The listener and error listener go to the base request along with the path.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.EnterpriseWindowResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 企业橱窗
 */
public class EnterpriseWindowRequest extends QCWXHttpJsonRequest<EnterpriseWindowResponse> {
	private final static String APIPATH = "app/enterprise/window";
	private String enterpriseName;
	private String currentNum;
	private String currentPage;

	public EnterpriseWindowRequest(Response.Listener<EnterpriseWindowResponse> listener,
			Response.ErrorListener errorListener) {
		super(Method.POST, APIPATH, listener, errorListener);
	}

	@Override
	public String GetApiPath() {
		return APIPATH;
	}

	@Override
	public Map<String, String> GetParameters() {
		// A new HashMap is built per call, so setter changes made after an earlier call show up in
		// the next one; unset fields go in as null values.
		Map<String, String> map = new HashMap<String, String>();
		map.put("enterpriseName", enterpriseName);
		map.put("currentNum", currentNum);
		map.put("currentPage", currentPage);
		return map;
	}

	@Override
	public Class<EnterpriseWindowResponse> getResponseClass() {
		return EnterpriseWindowResponse.class;
	}

	public void setEnterpriseName(String enterpriseName) {
		this.enterpriseName = enterpriseName;
	}

	public void setCurrentNum(String currentNum) {
		this.currentNum = currentNum;
	}

	public void setCurrentPage(String currentPage) {
		this.currentPage = currentPage;
	}
}
