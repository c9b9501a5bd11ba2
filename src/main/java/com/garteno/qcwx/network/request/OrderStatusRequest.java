/*
 * Confirms an order by POSTing its id to the confirm path; the id set through setOrderId is the
 * single parameter.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.OrderStatusResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 确认订单
 */
public class OrderStatusRequest extends QCWXHttpJsonRequest<OrderStatusResponse> {
	private final static String APIPATH = "app/permission/trade/confirm";
	private String orderId;

	public OrderStatusRequest(Response.Listener<OrderStatusResponse> listener,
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
		// The map is built fresh on each call from the field; with no id set, it holds "orderId"
		// mapped to null.
		map.put("orderId", orderId);
		return map;
	}

	@Override
	public Class<OrderStatusResponse> getResponseClass() {
		// Class token for the generic response type.
		return OrderStatusResponse.class;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
}
