/*
 * Carries one carousel slide with a title, an image path and an applink, read-only through getters
 * and Serializable like the brand record.
 */
package com.garteno.qcwx.network.model;

import java.io.Serializable;

/**
 * 首页轮播图
 */
public class CarouselInfoList implements Serializable {

	private String title;
	private String imgPath;
	private String applink;

	public String getTitle() {
		return title;
	}

	public String getImgPath() {
		return imgPath;
	}

	public String getApplink() {
		return applink;
	}
}
