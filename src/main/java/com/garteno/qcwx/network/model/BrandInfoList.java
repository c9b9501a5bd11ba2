/*
 * Holds one car brand record as an id, a name and an image path, read through getters only, and
 * implements Serializable so whole instances can be serialized.
 */
package com.garteno.qcwx.network.model;

import java.io.Serializable;

/**
 * 汽车品牌(首页品牌配件, 配件筛选)
 */
public class BrandInfoList implements Serializable {

	private String id;
	private String name;
	private String imgPath;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getImgPath() {
		return imgPath;
	}
}
