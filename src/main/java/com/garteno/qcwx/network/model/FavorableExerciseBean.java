/*
 * Wraps one page of coupon records in info and keeps the page number as a String.
 */
package com.garteno.qcwx.network.model;

import java.util.List;

/**
 * 优惠活动的一页, currentpage 为请求的页码(从 0 开始)
 */
public class FavorableExerciseBean {

	private List<FavorableExerciseList> info;
	private String currentpage;

	public List<FavorableExerciseList> getInfo() {
		return info;
	}

	public String getCurrentpage() {
		return currentpage;
	}
}
