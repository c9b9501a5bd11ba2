/*
 * Wraps one page of order records in info and keeps the page number as a String.
 */
package com.garteno.qcwx.network.model;

import java.util.List;

/**
 * 我的订单的一页, currentpage 为请求的页码(从 0 开始)
 */
public class MyOrderBean {

	private List<MyOrderInfoBean> info;
	private String currentpage;

	public List<MyOrderInfoBean> getInfo() {
		return info;
	}

	public String getCurrentpage() {
		return currentpage;
	}
}
