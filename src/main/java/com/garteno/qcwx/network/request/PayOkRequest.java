/*
 * Sends the pay call for an existing order. The order number from setOrderNo is the only
 * parameter, put under "orderNo" in a fresh map.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.PayOkResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单付款
 */
public class PayOkRequest extends QCWXHttpJsonRequest<PayOkResponse> {
	private final static String APIPATH = "app/permission/trade/pay";
	/**
	 * Must be set before GetParameters runs, because the map reads this field at call time. If it
	 * was never set, the map holds null.
	 */
	private String orderNo;

	public PayOkRequest(Response.Listener<PayOkResponse> listener,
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
		map.put("orderNo", orderNo);
		return map;
	}

	@Override
	public Class<PayOkResponse> getResponseClass() {
		return PayOkResponse.class;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
}
