/*
 * Places an order. The userId, enterpriseId, receiverName, tradeContent, remark and payType values
 * are stored as strings, and GetParameters copies all six into a new map for the POST to the
 * unifiedOrder path.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.UnifiedOrderResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 下单
 */
public class UnifiedOrderRequest extends QCWXHttpJsonRequest<UnifiedOrderResponse> {
	private final static String APIPATH = "app/permission/trade/unifiedOrder";
	private String userId;
	private String enterpriseId;
	private String receiverName;
	/**
	 * Whatever form the order content takes, it arrives here as one String and is passed on
	 * unchanged.
	 */
	private String tradeContent;
	private String remark;
	/**
	 * Copied as given; this class neither branches on the value nor checks it.
	 */
	private String payType;

	public UnifiedOrderRequest(Response.Listener<UnifiedOrderResponse> listener,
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
		// The six keys are always present. A remark that was never set maps to null rather than
		// being left out.
		map.put("userId", userId);
		map.put("enterpriseId", enterpriseId);
		map.put("receiverName", receiverName);
		map.put("tradeContent", tradeContent);
		map.put("remark", remark);
		map.put("payType", payType);
		return map;
	}

	@Override
	public Class<UnifiedOrderResponse> getResponseClass() {
		return UnifiedOrderResponse.class;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setEnterpriseId(String enterpriseId) {
		this.enterpriseId = enterpriseId;
	}

	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	public void setTradeContent(String tradeContent) {
		this.tradeContent = tradeContent;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}
}
