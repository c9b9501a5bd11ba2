/*
 * Holds one page of evaluation entries together with paging counters, all stored as strings.
 */
package com.garteno.qcwx.network.model;

import java.util.List;

/**
 * 商城首页-->商户评价
 * 
 */
public class EvaluationBean {

	private List<EvaluationInfoBean> info;
	private String currentpage;
	private String totalnum;
	private String pageTime;
	private String totalpage;

	public String getCurrentpage() {
		// Returns one less than the stored value. For example, a stored "3" is returned as "2". So
		// set("1") followed by get() gives "0", not "1". A null or non-numeric value makes
		// Integer.parseInt throw NumberFormatException.
		return String.valueOf(Integer.parseInt(currentpage) - 1);
	}

	public String getTotalnum() {
		return totalnum;
	}

	public void setTotalnum(String totalnum) {
		this.totalnum = totalnum;
	}

	public String getPageTime() {
		return pageTime;
	}

	public void setPageTime(String pageTime) {
		this.pageTime = pageTime;
	}

	public void setCurrentpage(String currentpage) {
		this.currentpage = currentpage;
	}

	public String getTotalpage() {
		return totalpage;
	}

	public void setTotalpage(String totalpage) {
		this.totalpage = totalpage;
	}

	public List<EvaluationInfoBean> getInfo() {
		return info;
	}

	public void setInfo(List<EvaluationInfoBean> info) {
		this.info = info;
	}

}
