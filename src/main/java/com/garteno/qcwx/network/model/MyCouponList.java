/*
 * Wraps one list of MyCouponListData; the list is null until setMyCouponListData is called.
 */
package com.garteno.qcwx.network.model;

import java.util.List;

public class MyCouponList {

	
	private List<MyCouponListData> myCouponListData;

	public List<MyCouponListData> getMyCouponListData() {
		return myCouponListData;
	}

	public void setMyCouponListData(List<MyCouponListData> myCouponListData) {
		this.myCouponListData = myCouponListData;
	}
	
}
