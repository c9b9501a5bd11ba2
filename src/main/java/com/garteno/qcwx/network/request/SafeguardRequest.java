/*
 * Posts five string fields: the user and enterprise ids, imgFile with its imgType, and
 * legalDescribe. GetParameters copies all five into a new map under keys named like the fields.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.SafeguardResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 提交维权
 */
public class SafeguardRequest extends QCWXHttpJsonRequest<SafeguardResponse> {
	private final static String APIPATH = "app/permission/safeguard/add";
	private String userId;
	/**
	 * imgFile and imgType are independent strings here; nothing checks that one is set when the
	 * other is.
	 */
	private String imgFile;
	private String imgType;
	private String legalDescribe;
	private String enterpriseId;

	public SafeguardRequest(Response.Listener<SafeguardResponse> listener,
			Response.ErrorListener errorListener) {
		super(Method.POST, APIPATH, listener, errorListener);
	}

	@Override
	public String GetApiPath() {
		return APIPATH;
	}

	@Override
	public Map<String, String> GetParameters() {
		// Each of the five keys is added even if its value is null. Values are read when this
		// method runs, not when the setters are called.
		Map<String, String> map = new HashMap<String, String>();
		map.put("userId", userId);
		map.put("imgFile", imgFile);
		map.put("imgType", imgType);
		map.put("legalDescribe", legalDescribe);
		map.put("enterpriseId", enterpriseId);
		return map;
	}

	@Override
	public Class<SafeguardResponse> getResponseClass() {
		return SafeguardResponse.class;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setImgFile(String imgFile) {
		this.imgFile = imgFile;
	}

	public void setImgType(String imgType) {
		this.imgType = imgType;
	}

	public void setLegalDescribe(String legalDescribe) {
		this.legalDescribe = legalDescribe;
	}

	public void setEnterpriseId(String enterpriseId) {
		this.enterpriseId = enterpriseId;
	}
}
