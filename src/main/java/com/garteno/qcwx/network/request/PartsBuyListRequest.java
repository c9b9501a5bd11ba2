/*
 * Builds a POST to the parts list endpoint. Callers set the brand, parts type and two paging
 * strings through the setters, and GetParameters copies those values into a new map each time it
 * is called. getResponseClass names PartsBuyListResponse as the reply type.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.PartsBuyListResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 配件列表
 */
public class PartsBuyListRequest extends QCWXHttpJsonRequest<PartsBuyListResponse> {
	private final static String APIPATH = "app/parts/list";
	private String brandId;
	private String partsType;
	private String currentNum;
	private String currentPage;

	public PartsBuyListRequest(Response.Listener<PartsBuyListResponse> listener,
			Response.ErrorListener errorListener) {
		super(Method.POST, APIPATH, listener, errorListener);
	}

	@Override
	public String GetApiPath() {
		return APIPATH;
	}

	@Override
	public Map<String, String> GetParameters() {
		// A new map is built on every call, so a setter run after one call shows up only in the
		// next map. Fields that were never set go in as null values, and their keys are still
		// present.
		Map<String, String> map = new HashMap<String, String>();
		map.put("brandId", brandId);
		map.put("partsType", partsType);
		map.put("currentNum", currentNum);
		map.put("currentPage", currentPage);
		return map;
	}

	@Override
	public Class<PartsBuyListResponse> getResponseClass() {
		return PartsBuyListResponse.class;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public void setPartsType(String partsType) {
		this.partsType = partsType;
	}

	public void setCurrentNum(String currentNum) {
		this.currentNum = currentNum;
	}

	public void setCurrentPage(String currentPage) {
		this.currentPage = currentPage;
	}
}
