/*
 * Stores one coupon as Strings: id, title, text, image, stop date, owning enterprise and use
 * state. Only isUsed has a setter, so it is the one field a caller can change after the object is
 * built.
 */
package com.garteno.qcwx.network.model;

/**
 * 优惠券. 企业的优惠活动和我的优惠券都是这一条记录, isUsed: 0 未使用, 1 已使用, 2 已过期
 */
public class FavorableExerciseList {

	private String id;
	private String title;
	private String description;
	private String imgPath;
	private String stopDate;
	private String enterpriseId;
	private String enterpriseName;
	private String isUsed;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getImgPath() {
		return imgPath;
	}

	public String getStopDate() {
		return stopDate;
	}

	public String getEnterpriseId() {
		return enterpriseId;
	}

	public String getEnterpriseName() {
		return enterpriseName;
	}

	public String getIsUsed() {
		return isUsed;
	}

	/**
	 * Accepts any string, and nothing here checks that the value is one of the three documented
	 * codes.
	 */
	public void setIsUsed(String isUsed) {
		this.isUsed = isUsed;
	}
}
