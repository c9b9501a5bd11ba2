/*
 * Serializable holder for one enterprise entry. Every field is a String with a plain getter and
 * setter, and HomePageBean keeps a list of these entries.
 */
package com.garteno.qcwx.network.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * renaming fields changes it, and previously serialized instances then fail to deserialize with
 * InvalidClassException.
 */
public class EnterpriseInfoList implements Serializable{

	/**
	 * Every field starts null and stays null until its setter runs. The setters store the argument
	 * as given, with no check, trim or conversion.
	 */
	private String id;
	private String name;
	private String introductionprivate;
	private String img;
	private String telephone;
	/**
	 * The is-prefixed fields are Strings, not booleans, so their getters are named getIs... rather
	 * than is.... Callers compare or parse the text themselves.
	 */
	private String isRescueprivate;
	private String isJiangsuFastRepairprivate;
	private String isGreenMechanicsprivate;
	private String isCredibleprivate;
	private String rescueCall;
	private String levelprivate;
	/**
	 * Kept as text like every other field, so any numeric use needs the caller to parse it and
	 * handle null or malformed values.
	 */
	private String longitudeprivate;
	private String latitudeprivate;
	private String statusprivate;
	private String createTime;
	private String optTimeprivate;
	private String reviewprivate;
	
	
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * Accessor names repeat the field names exactly, suffix included: introductionprivate is read
	 * through getIntroductionprivate. Any code that binds by bean property name sees those same
	 * names.
	 */
	public String getIntroductionprivate() {
		return introductionprivate;
	}
	public void setIntroductionprivate(String introductionprivate) {
		this.introductionprivate = introductionprivate;
	}
	public String getImg() {
		return img;
	}
	public void setImg(String img) {
		this.img = img;
	}
	public String getTelephone() {
		return telephone;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public String getIsRescueprivate() {
		return isRescueprivate;
	}
	public void setIsRescueprivate(String isRescueprivate) {
		this.isRescueprivate = isRescueprivate;
	}
	public String getIsJiangsuFastRepairprivate() {
		return isJiangsuFastRepairprivate;
	}
	public void setIsJiangsuFastRepairprivate(String isJiangsuFastRepairprivate) {
		this.isJiangsuFastRepairprivate = isJiangsuFastRepairprivate;
	}
	public String getIsGreenMechanicsprivate() {
		return isGreenMechanicsprivate;
	}
	public void setIsGreenMechanicsprivate(String isGreenMechanicsprivate) {
		this.isGreenMechanicsprivate = isGreenMechanicsprivate;
	}
	public String getIsCredibleprivate() {
		return isCredibleprivate;
	}
	public void setIsCredibleprivate(String isCredibleprivate) {
		this.isCredibleprivate = isCredibleprivate;
	}
	public String getRescueCall() {
		return rescueCall;
	}
	public void setRescueCall(String rescueCall) {
		this.rescueCall = rescueCall;
	}
	public String getLevelprivate() {
		return levelprivate;
	}
	public void setLevelprivate(String levelprivate) {
		this.levelprivate = levelprivate;
	}
	public String getLongitudeprivate() {
		return longitudeprivate;
	}
	public void setLongitudeprivate(String longitudeprivate) {
		this.longitudeprivate = longitudeprivate;
	}
	public String getLatitudeprivate() {
		return latitudeprivate;
	}
	public void setLatitudeprivate(String latitudeprivate) {
		this.latitudeprivate = latitudeprivate;
	}
	public String getStatusprivate() {
		return statusprivate;
	}
	public void setStatusprivate(String statusprivate) {
		this.statusprivate = statusprivate;
	}
	/**
	 * createTime is one of the few fields without the suffix, so its accessors are plain
	 * getCreateTime and setCreateTime.
	 */
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getOptTimeprivate() {
		return optTimeprivate;
	}
	public void setOptTimeprivate(String optTimeprivate) {
		this.optTimeprivate = optTimeprivate;
	}
	public String getReviewprivate() {
		return reviewprivate;
	}
	public void setReviewprivate(String reviewprivate) {
		this.reviewprivate = reviewprivate;
	}
	
	
	
}
