/*
 * Pairs one MyCouponListAfter object with one MyCouponListBefore object. Each field holds a single
 * reference, not a collection, and is null until set.
 */
package com.garteno.qcwx.network.model;

public class MyCouponListData {

	private MyCouponListAfter arrayListAfter;
	private MyCouponListBefore arrayListBefore;
	
	public MyCouponListAfter getArrayListAfter() {
		return arrayListAfter;
	}
	public void setArrayListAfter(MyCouponListAfter arrayListAfter) {
		this.arrayListAfter = arrayListAfter;
	}
	public MyCouponListBefore getArrayListBefore() {
		return arrayListBefore;
	}
	public void setArrayListBefore(MyCouponListBefore arrayListBefore) {
		this.arrayListBefore = arrayListBefore;
	}
	
	
}
