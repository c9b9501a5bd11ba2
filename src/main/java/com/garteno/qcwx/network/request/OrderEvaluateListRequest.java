/*
 * Sends one order id by POST to the evaluateParts path. GetParameters puts the id under "orderId"
 * in a new map, and the reply type is OrderEvaluateListResponse.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.OrderEvaluateListResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单中待评价的配件
 */
public class OrderEvaluateListRequest extends QCWXHttpJsonRequest<OrderEvaluateListResponse> {
	private final static String APIPATH = "app/permission/trade/evaluateParts";
	/**
	 * The only input; it is read when the parameters are built, so it must be set before then.
	 */
	private String orderId;

	public OrderEvaluateListRequest(Response.Listener<OrderEvaluateListResponse> listener,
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
		// An unset order id is placed as null; nothing here checks it before the map is returned.
		map.put("orderId", orderId);
		return map;
	}

	@Override
	public Class<OrderEvaluateListResponse> getResponseClass() {
		return OrderEvaluateListResponse.class;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
}
