/*
 * Wraps one page of reservation records in info and keeps the page number as a String.
 */
package com.garteno.qcwx.network.model;

import java.util.List;

/**
 * 我的预约的一页, currentpage 为请求的页码(从 0 开始)
 */
public class MyReserveBean {

	private List<MyReserveList> info;
	private String currentpage;

	public List<MyReserveList> getInfo() {
		return info;
	}

	public String getCurrentpage() {
		return currentpage;
	}
}
