/*
 * Wraps one page of safeguard records in info and keeps the page number as a String.
 */
package com.garteno.qcwx.network.model;

import java.util.List;

/**
 * 我的保障的一页, currentpage 为请求的页码(从 0 开始)
 */
public class MySafeguardBean {

	private List<MySafeguardInfoBean> info;
	private String currentpage;

	public List<MySafeguardInfoBean> getInfo() {
		return info;
	}

	public String getCurrentpage() {
		return currentpage;
	}
}
