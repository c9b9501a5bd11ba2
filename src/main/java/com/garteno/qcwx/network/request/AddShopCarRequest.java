/*
 * Posts a part id and a user id to the cart add path and reads the reply as an AddShopCarResponse.
 * Both ids must be set before the parameters are read. Each GetParameters call builds a new map,
 * and an unset id is put in it as null.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.AddShopCarResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 加入购物车
 */
public class AddShopCarRequest extends QCWXHttpJsonRequest<AddShopCarResponse> {
	private final static String APIPATH = "app/permission/myInfo/addShopping";
	private String partsId;
	private String userId;

	public AddShopCarRequest(Response.Listener<AddShopCarResponse> listener,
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
		map.put("partsId", partsId);
		map.put("userId", userId);
		return map;
	}

	@Override
	public Class<AddShopCarResponse> getResponseClass() {
		return AddShopCarResponse.class;
	}

	public void setPartsId(String partsId) {
		this.partsId = partsId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
