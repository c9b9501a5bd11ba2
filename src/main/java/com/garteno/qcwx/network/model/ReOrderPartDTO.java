/*
 * Links one part to an order through the order id, part id, name, image, quantity and evaluation
 * state. num is text, so any quantity arithmetic needs parsing first.
 */
package com.garteno.qcwx.network.model;

/**
 * 订单中的配件, evaluateStatus: 1 待评价, 2 已评价
 */
public class ReOrderPartDTO {

	private String orderId;
	private String partId;
	private String partName;
	private String partImgPath;
	private String num;
	private String evaluateStatus;

	public String getOrderId() {
		return orderId;
	}

	public String getPartId() {
		return partId;
	}

	public String getPartName() {
		return partName;
	}

	public String getPartImgPath() {
		return partImgPath;
	}

	public String getNum() {
		return num;
	}

	public String getEvaluateStatus() {
		return evaluateStatus;
	}
}
