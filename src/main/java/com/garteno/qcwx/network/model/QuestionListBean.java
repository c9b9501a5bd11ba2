/*
 * Wraps one page of board questions in info and keeps the page number as a String.
 */
package com.garteno.qcwx.network.model;

import java.util.List;

/**
 * 问答板块的一页, currentpage 为请求的页码(从 0 开始)
 */
public class QuestionListBean {

	private List<QuestionListInfoList> info;
	private String currentpage;

	public List<QuestionListInfoList> getInfo() {
		return info;
	}

	public String getCurrentpage() {
		return currentpage;
	}
}
