/*
 * Describes a POST call to a fixed trade path that sends one parameter, tradeContent, as an opaque
 * string and maps the reply onto SubmitOrdersResponse.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.SubmitOrdersResponse;

import java.util.HashMap;
import java.util.Map;

public class SubmitOrdersRequest extends QCWXHttpJsonRequest<SubmitOrdersResponse> {
	private final static String APIPATH = "app/permission/trade/index";
	
	private String tradeContent;
	
	public SubmitOrdersRequest(Response.Listener<SubmitOrdersResponse> listener,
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
		// The string is passed on as set, with no checks or encoding in this class, so any
		// structure the server expects must be built by the caller before setTradeContent.
		map.put("tradeContent", tradeContent);
		return map;
	}
	@Override
	public Class<SubmitOrdersResponse> getResponseClass() {
		return SubmitOrdersResponse.class;
	}
	public String getTradeContent() {
		return tradeContent;
	}
	public void setTradeContent(String tradeContent) {
		this.tradeContent = tradeContent;
	}
	
	
}
