/*
 * Holds one part: id, name, price, image, content, average score and turnover count. Numeric
 * values such as price and averageScore are Strings, so they must be parsed before any arithmetic.
 */
package com.garteno.qcwx.network.model;

/**
 * 配件详情
 */
public class PartsDetailBean {

	private String id;
	private String name;
	private String price;
	private String imgPath;
	private String content;
	private String averageScore;
	private String turnoverCount;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPrice() {
		return price;
	}

	public String getImgPath() {
		return imgPath;
	}

	public String getContent() {
		return content;
	}

	public String getAverageScore() {
		return averageScore;
	}

	public String getTurnoverCount() {
		return turnoverCount;
	}
}
