/*
 * Pages through a user's orders with an order status string. The four fields set by the caller
 * become four keys in a map that GetParameters rebuilds on every call.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.MyOrderResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的订单
 */
public class MyOrderRequest extends QCWXHttpJsonRequest<MyOrderResponse> {
	private final static String APIPATH = "app/permission/trade/myOrders";
	private String userId;
	private String currentnum;
	/**
	 * Paging values are strings stored as given and put under lower-case keys.
	 */
	private String currentpage;
	private String orderStatus;

	public MyOrderRequest(Response.Listener<MyOrderResponse> listener,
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
		map.put("userId", userId);
		map.put("currentnum", currentnum);
		map.put("currentpage", currentpage);
		// The status key is always present; when setOrderStatus was not called, its value is null
		// rather than missing.
		map.put("orderStatus", orderStatus);
		return map;
	}

	@Override
	public Class<MyOrderResponse> getResponseClass() {
		return MyOrderResponse.class;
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

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}
}
