/*
 * Pairs a part with its quantity and line total, both kept as text. num and partTotalPrice have
 * separate setters, so a caller that changes num must also update the total itself.
 */
package com.garteno.qcwx.network.model;

/**
 * 提交订单-->配件及数量
 */
public class SubmitOrderTradeDtoBean {

	private PartsDetailBean part;
	private String num;
	private String partTotalPrice;

	public PartsDetailBean getPart() {
		return part;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getPartTotalPrice() {
		return partTotalPrice;
	}

	public void setPartTotalPrice(String partTotalPrice) {
		this.partTotalPrice = partTotalPrice;
	}
}
