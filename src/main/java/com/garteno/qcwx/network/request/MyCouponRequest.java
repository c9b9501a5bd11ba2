/*
 * Pages through a user's coupons by POST. The user id and the lower-case "currentnum" and
 * "currentpage" values are copied from the fields into a new map on each GetParameters call.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.MyCouponResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的优惠券
 */
public class MyCouponRequest extends QCWXHttpJsonRequest<MyCouponResponse> {
	private final static String APIPATH = "app/permission/myInfo/coupons";
	private String userId;
	private String currentnum;
	private String currentpage;

	public MyCouponRequest(Response.Listener<MyCouponResponse> listener,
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
		// An unset field is not left out; its key maps to null, which HashMap permits.
		map.put("userId", userId);
		map.put("currentnum", currentnum);
		map.put("currentpage", currentpage);
		return map;
	}

	@Override
	public Class<MyCouponResponse> getResponseClass() {
		// Class token matching the generic response type declared on the base request.
		return MyCouponResponse.class;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setCurrentnum(String currentnum) {
		this.currentnum = currentnum;
	}

	public void setCurrentpage(String currentpage) {
		this.currentpage = currentpage;
	}
}
