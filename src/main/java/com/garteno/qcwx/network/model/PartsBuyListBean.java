/*
 * Wraps one page of parts in info and keeps the page number as a String.
 */
package com.garteno.qcwx.network.model;

import java.util.List;

/**
 * 配件列表的一页, currentpage 为请求的页码(从 0 开始)
 */
public class PartsBuyListBean {

	private List<PartsBuyListInfoBean> info;
	private String currentpage;

	public List<PartsBuyListInfoBean> getInfo() {
		return info;
	}

	public String getCurrentpage() {
		return currentpage;
	}
}
