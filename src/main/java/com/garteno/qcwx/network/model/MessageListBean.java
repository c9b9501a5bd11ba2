/*
 * Wraps one page of message records in info and keeps the page number as a String.
 */
package com.garteno.qcwx.network.model;

import java.util.List;

/**
 * 资讯列表的一页, currentpage 为请求的页码(从 0 开始)
 */
public class MessageListBean {

	private List<MessageList> info;
	private String currentpage;

	public List<MessageList> getInfo() {
		return info;
	}

	public String getCurrentpage() {
		return currentpage;
	}
}
