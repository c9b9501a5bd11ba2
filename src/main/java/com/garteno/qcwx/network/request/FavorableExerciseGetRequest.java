/*
 * Claims one coupon for one user by POSTing to the receive path. The caller sets both ids, and
 * GetParameters pairs them with the keys "userId" and "couponId".
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.FavorableExerciseGetResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 领取优惠券
 */
public class FavorableExerciseGetRequest extends QCWXHttpJsonRequest<FavorableExerciseGetResponse> {
	private final static String APIPATH = "app/permission/coupon/receive";
	private String userId;
	private String couponId;

	public FavorableExerciseGetRequest(Response.Listener<FavorableExerciseGetResponse> listener,
			Response.ErrorListener errorListener) {
		super(Method.POST, APIPATH, listener, errorListener);
	}

	@Override
	public String GetApiPath() {
		return APIPATH;
	}

	@Override
	public Map<String, String> GetParameters() {
		// Nothing here checks that both ids were set; a missing one lands in the map as null,
		// which HashMap allows.
		Map<String, String> map = new HashMap<String, String>();
		map.put("userId", userId);
		map.put("couponId", couponId);
		return map;
	}

	@Override
	public Class<FavorableExerciseGetResponse> getResponseClass() {
		return FavorableExerciseGetResponse.class;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}
}
