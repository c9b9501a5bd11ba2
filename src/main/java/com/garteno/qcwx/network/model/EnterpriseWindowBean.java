/*
 * Wraps one page of window enterprises in info and keeps the page number as a String.
 */
package com.garteno.qcwx.network.model;

import java.util.List;

/**
 * 企业橱窗的一页, currentpage 为请求的页码(从 0 开始)
 */
public class EnterpriseWindowBean {

	private List<EnterpriseWindowList> info;
	private String currentpage;

	public List<EnterpriseWindowList> getInfo() {
		return info;
	}

	public String getCurrentpage() {
		return currentpage;
	}
}
