/*
 * Submits an evaluation of one part in one order. The caller sets the text, a grade, the order,
 * part and user ids and an anonymity value, and GetParameters copies all six into a new map for
 * the POST.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.OrderCommentResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 评价配件
 */
public class OrderCommentRequest extends QCWXHttpJsonRequest<OrderCommentResponse> {
	private final static String APIPATH = "app/permission/trade/evaluate";
	private String evaluate;
	private String grade;
	private String orderId;
	private String partsId;
	private String userId;
	private String anonymity;

	public OrderCommentRequest(Response.Listener<OrderCommentResponse> listener,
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
		map.put("evaluate", evaluate);
		// The grade is a string copied as given, so any numeric range is up to the caller; the
		// class does no parsing.
		map.put("grade", grade);
		map.put("orderId", orderId);
		map.put("partsId", partsId);
		// Unset fields stay in the map as null values, so all six keys are always present.
		map.put("userId", userId);
		map.put("anonymity", anonymity);
		return map;
	}

	@Override
	public Class<OrderCommentResponse> getResponseClass() {
		return OrderCommentResponse.class;
	}

	public void setEvaluate(String evaluate) {
		this.evaluate = evaluate;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setPartsId(String partsId) {
		this.partsId = partsId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setAnonymity(String anonymity) {
		this.anonymity = anonymity;
	}
}
