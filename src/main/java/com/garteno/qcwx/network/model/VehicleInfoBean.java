/*
 * Holds one vehicle as read-only Strings: id, plate license, car code, engine, type, cardNo,
 * remark and creation time. Whether cardNo is present decides whether the vehicle may be edited.
 */
package com.garteno.qcwx.network.model;

/**
 * 车辆信息, 有 cardNo(档案号) 的车辆不可编辑
 */
public class VehicleInfoBean {

	private String id;
	private String license;
	private String carCode;
	private String carEngine;
	private String carType;
	private String cardNo;
	private String carRemark;
	private String createTime;

	public String getId() {
		return id;
	}

	public String getLicense() {
		return license;
	}

	public String getCarCode() {
		return carCode;
	}

	public String getCarEngine() {
		return carEngine;
	}

	public String getCarType() {
		return carType;
	}

	public String getCardNo() {
		return cardNo;
	}

	public String getCarRemark() {
		return carRemark;
	}

	public String getCreateTime() {
		return createTime;
	}
}
