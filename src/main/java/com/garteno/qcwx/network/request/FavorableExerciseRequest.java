/*
 * Fetches a page of an enterprise's coupon offers by POST. The enterprise id and paging values set
 * by the caller are copied into a new map whenever GetParameters runs.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.FavorableExerciseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 企业优惠活动
 */
public class FavorableExerciseRequest extends QCWXHttpJsonRequest<FavorableExerciseResponse> {
	private final static String APIPATH = "app/enterprise/coupons";
	private String enterpriseId;
	private String currentnum;
	private String currentpage;

	public FavorableExerciseRequest(Response.Listener<FavorableExerciseResponse> listener,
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
		// The keys here are the lower-case "currentnum" and "currentpage"; the key strings, not
		// the field names, set the parameter names, so renaming a field alone changes nothing in
		// the map.
		map.put("currentnum", currentnum);
		map.put("currentpage", currentpage);
		return map;
	}

	@Override
	public Class<FavorableExerciseResponse> getResponseClass() {
		return FavorableExerciseResponse.class;
	}

	public void setEnterpriseId(String enterpriseId) {
		this.enterpriseId = enterpriseId;
	}

	public void setCurrentnum(String currentnum) {
		this.currentnum = currentnum;
	}

	public void setCurrentpage(String currentpage) {
		this.currentpage = currentpage;
	}
}
