/*
 * Wraps one page of custom questions in info and keeps the page number as a String.
 */
package com.garteno.qcwx.network.model;

import java.util.List;

/**
 * 私人定制的一页, currentpage 为请求的页码(从 0 开始)
 */
public class MyCostumeBean {

	private List<MyCostumeList> info;
	private String currentpage;

	public List<MyCostumeList> getInfo() {
		return info;
	}

	public String getCurrentpage() {
		return currentpage;
	}
}
