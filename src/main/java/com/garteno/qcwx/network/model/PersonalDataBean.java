/*
 * Holds the user profile: id, mobile, password, nickname, ssid, license, image, sex, birthday,
 * city, cardNo and car type, all as Strings. Seven fields have setters, so a caller can update a
 * stored copy in place. sex, birthday, city, cardNo and carType have only getters and keep
 * whatever value the object was built with. sex is text and is compared as the string codes, not
 * as numbers.
 */
package com.garteno.qcwx.network.model;

/**
 * 用户信息, 登录后保存在 QCWXApplication 及 "UserInfo" 中; sex: 1 男, 2 女
 */
public class PersonalDataBean {

	private String id;
	private String mobile;
	private String pwd;
	private String nickName;
	private String ssid;
	private String license;
	private String imgPath;
	private String sex;
	private String birthday;
	private String city;
	private String cardNo;
	private String carType;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getSsid() {
		return ssid;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	public String getLicense() {
		return license;
	}

	public void setLicense(String license) {
		this.license = license;
	}

	public String getImgPath() {
		return imgPath;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}

	public String getSex() {
		return sex;
	}

	public String getBirthday() {
		return birthday;
	}

	public String getCity() {
		return city;
	}

	public String getCardNo() {
		return cardNo;
	}

	public String getCarType() {
		return carType;
	}
}
