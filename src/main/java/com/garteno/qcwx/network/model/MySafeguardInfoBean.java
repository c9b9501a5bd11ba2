/*
 * Holds one safeguard record as read-only Strings: a description, image paths, a creation date, a
 * status and the handling result.
 */
package com.garteno.qcwx.network.model;

/**
 * 我的保障(维权记录), imagePath 为逗号分隔的图片地址, status "0" 为处理中
 */
public class MySafeguardInfoBean {

	private String legalDescribe;
	/**
	 * Splitting this single string on commas yields the separate addresses, so "a.jpg,b.jpg" gives
	 * two images.
	 */
	private String imagePath;
	private String createDate;
	private String status;
	private String disposeResult;

	public String getLegalDescribe() {
		return legalDescribe;
	}

	public String getImagePath() {
		return imagePath;
	}

	public String getCreateDate() {
		return createDate;
	}

	public String getStatus() {
		return status;
	}

	public String getDisposeResult() {
		return disposeResult;
	}
}
