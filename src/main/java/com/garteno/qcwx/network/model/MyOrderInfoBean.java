/*
 * Describes one order: owner, number, shop, total, payment type, status, remark, creation time,
 * logistics details and the parts bought. The values are Strings, so totalPrice needs parsing and
 * the codes need text comparison. buttonHide is the only field with a setter.
 */
package com.garteno.qcwx.network.model;

import java.util.List;

/**
 * 订单. payType: 1 到店付款, 4 银联支付; orderStatus 的含义见 MyOrderActivity
 */
public class MyOrderInfoBean {

	private String userId;
	private String orderNo;
	private String enterpriseName;
	private String totalPrice;
	private String payType;
	private String orderStatus;
	private String remark;
	private String createTime;
	private String logisticsCompanyNo;
	private String logisticsNo;
	private List<ReOrderPartDTO> parts;
	/**
	 * A plain boolean field defaults to false, so it stays false until setButtonHide(true) is
	 * called.
	 */
	private boolean buttonHide;

	public String getUserId() {
		return userId;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getEnterpriseName() {
		return enterpriseName;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public String getPayType() {
		return payType;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public String getRemark() {
		return remark;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getLogisticsCompanyNo() {
		return logisticsCompanyNo;
	}

	public String getLogisticsNo() {
		return logisticsNo;
	}

	public List<ReOrderPartDTO> getParts() {
		return parts;
	}

	public boolean isButtonHide() {
		return buttonHide;
	}

	public void setButtonHide(boolean buttonHide) {
		this.buttonHide = buttonHide;
	}
}
