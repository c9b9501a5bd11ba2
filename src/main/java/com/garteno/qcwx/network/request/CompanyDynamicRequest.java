/*
 * Requests one page of an enterprise's dynamic list by enterprise id, currentNum and currentPage,
 * all sent as Strings, and reads the reply as a DynamicListResponse.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.DynamicListResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 企业动态列表
 */
public class CompanyDynamicRequest extends QCWXHttpJsonRequest<DynamicListResponse> {
	private final static String APIPATH = "app/enterprise/dynamicList";
	private String enterpriseId;
	private String currentNum;
	private String currentPage;

	public CompanyDynamicRequest(Response.Listener<DynamicListResponse> listener,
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
		map.put("enterpriseId", enterpriseId);
		map.put("currentNum", currentNum);
		// The page bean counts pages from 0, so the first page is requested as "0" and the next as
		// "1". The number is sent as text, and nothing here checks that it parses.
		map.put("currentPage", currentPage);
		return map;
	}

	@Override
	public Class<DynamicListResponse> getResponseClass() {
		return DynamicListResponse.class;
	}

	public void setEnterpriseId(String enterpriseId) {
		this.enterpriseId = enterpriseId;
	}

	public void setCurrentNum(String currentNum) {
		this.currentNum = currentNum;
	}

	public void setCurrentPage(String currentPage) {
		this.currentPage = currentPage;
	}
}
