/*
 * Order-submission data: a list of enterprise entries, a list of trade entries and a total price.
 */
package com.garteno.qcwx.network.model;

import java.util.List;

/**
 * 提交订单列表
 * 
 */
public class SubmitOrdersBean {



	private List<SubmitOrderEnterpriseInfoBean> enterpriseInfos;
	/**
	 * Kept as text and not worked out from either list; getTotalPrice returns exactly what was
	 * last set.
	 */
	private String totalPrice;
	
	
	
	/**
	 * Null until setTradeDtos runs, like the other fields.
	 */
	private List<SubmitOrderTradeDtoBean> tradeDtos;
	public List<SubmitOrderEnterpriseInfoBean> getEnterpriseInfos() {
		return enterpriseInfos;
	}
	public void setEnterpriseInfos(
			List<SubmitOrderEnterpriseInfoBean> enterpriseInfos) {
		this.enterpriseInfos = enterpriseInfos;
	}
	public List<SubmitOrderTradeDtoBean> getTradeDtos() {
		return tradeDtos;
	}
	public void setTradeDtos(List<SubmitOrderTradeDtoBean> tradeDtos) {
		this.tradeDtos = tradeDtos;
	}
	public String getTotalPrice() {
		return totalPrice;
	}
	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}
	
	

}
