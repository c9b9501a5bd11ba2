/*
 * Wraps one page of dynamic records in info and keeps the page number as a String.
 */
package com.garteno.qcwx.network.model;

import java.util.List;

/**
 * 企业动态的一页, currentpage 为请求的页码(从 0 开始)
 */
public class DynamicListBean {

	private List<DynamicList> info;
	private String currentpage;

	public List<DynamicList> getInfo() {
		return info;
	}

	public String getCurrentpage() {
		return currentpage;
	}
}
