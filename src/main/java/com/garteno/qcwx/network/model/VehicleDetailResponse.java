/*
 * QCWXHttpResponse subclass that adds a single VehicleInfoBean payload, null until setData is
 * called.
 */
package com.garteno.qcwx.network.model;

import com.garteno.qcwx.network.QCWXHttpResponse;

/**
 * 车辆详情返回对象
 * 
 */
public class VehicleDetailResponse extends QCWXHttpResponse {
	private VehicleInfoBean data;

	public VehicleInfoBean getData() {
		return data;
	}

	public void setData(VehicleInfoBean data) {
		this.data = data;
	}

}
