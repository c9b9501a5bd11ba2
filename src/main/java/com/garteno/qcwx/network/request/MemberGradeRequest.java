/*
 * Requests one user's member grade by POST, with the user id as the only parameter.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.MemberGradeResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 会员等级
 */
public class MemberGradeRequest extends QCWXHttpJsonRequest<MemberGradeResponse> {
	private final static String APIPATH = "app/permission/userinfo/memberGrade";
	/**
	 * Must be set before the parameters are read, since GetParameters reads the field at call
	 * time.
	 */
	private String userId;

	public MemberGradeRequest(Response.Listener<MemberGradeResponse> listener,
			Response.ErrorListener errorListener) {
		super(Method.POST, APIPATH, listener, errorListener);
	}

	@Override
	public String GetApiPath() {
		return APIPATH;
	}

	@Override
	public Map<String, String> GetParameters() {
		// A new map holding just "userId"; if setUserId was never called, the value is null, and
		// HashMap stores that without complaint.
		Map<String, String> map = new HashMap<String, String>();
		map.put("userId", userId);
		return map;
	}

	@Override
	public Class<MemberGradeResponse> getResponseClass() {
		return MemberGradeResponse.class;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
