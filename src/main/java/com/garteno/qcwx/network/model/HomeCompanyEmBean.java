/*
 * Pairs a repair item name with its price, and the price is kept as text.
 */
package com.garteno.qcwx.network.model;

/**
 * 企业的维修项目及价格
 */
public class HomeCompanyEmBean {

	private String maintenanceName;
	private String price;

	public String getMaintenanceName() {
		return maintenanceName;
	}

	public String getPrice() {
		return price;
	}
}
