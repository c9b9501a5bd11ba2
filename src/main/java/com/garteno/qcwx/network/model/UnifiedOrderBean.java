/*
 * Holds the payment serial tn and the order number it belongs to.
 */
package com.garteno.qcwx.network.model;

/**
 * 银联支付流水号(tn)及订单号
 */
public class UnifiedOrderBean {

	private String tn;
	private String orderNo;

	public String getTn() {
		return tn;
	}

	public String getOrderNo() {
		return orderNo;
	}
}
