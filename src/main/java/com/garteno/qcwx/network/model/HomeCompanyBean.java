/*
 * Wraps one page of listed enterprises in info and keeps the page number as a String.
 */
package com.garteno.qcwx.network.model;

import java.util.List;

/**
 * 企业列表的一页, currentpage 为请求的页码(从 0 开始)
 */
public class HomeCompanyBean {

	private List<HomeCompanyInfoBean> info;
	private String currentpage;

	public List<HomeCompanyInfoBean> getInfo() {
		return info;
	}

	public String getCurrentpage() {
		return currentpage;
	}
}
