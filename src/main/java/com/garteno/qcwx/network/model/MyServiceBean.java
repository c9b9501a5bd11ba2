/*
 * Wraps one page of repair records in info and keeps the page number as a String.
 */
package com.garteno.qcwx.network.model;

import java.util.List;

/**
 * 我的报修的一页, currentpage 为请求的页码(从 0 开始)
 */
public class MyServiceBean {

	private List<MyServiceInfoBean> info;
	private String currentpage;

	public List<MyServiceInfoBean> getInfo() {
		return info;
	}

	public String getCurrentpage() {
		return currentpage;
	}
}
