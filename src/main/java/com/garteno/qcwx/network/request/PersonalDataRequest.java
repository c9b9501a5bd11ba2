/*
 * Requests one user's profile by id with a POST. setId fills the single field, GetParameters maps
 * it to the "id" key, and the reply type is PersonalDataResponse.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.PersonalDataResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人资料
 */
public class PersonalDataRequest extends QCWXHttpJsonRequest<PersonalDataResponse> {
	private final static String APIPATH = "app/permission/userinfo/personalData";
	private String id;

	public PersonalDataRequest(Response.Listener<PersonalDataResponse> listener,
			Response.ErrorListener errorListener) {
		super(Method.POST, APIPATH, listener, errorListener);
	}

	@Override
	public String GetApiPath() {
		return APIPATH;
	}

	@Override
	public Map<String, String> GetParameters() {
		// Each call builds a new HashMap, so a map already returned never reflects later setId
		// calls. GetParameters must run again to pick them up.
		Map<String, String> map = new HashMap<String, String>();
		map.put("id", id);
		return map;
	}

	@Override
	public Class<PersonalDataResponse> getResponseClass() {
		return PersonalDataResponse.class;
	}

	public void setId(String id) {
		this.id = id;
	}
}
