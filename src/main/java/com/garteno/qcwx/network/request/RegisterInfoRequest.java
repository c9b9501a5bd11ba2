/*
 * Posts the profile form to the saveInfo path. Thirteen string fields are filled through their
 * setters, and GetParameters copies every one into a new map. The class checks none of them, so
 * the fields a caller fills, such as leaving id null, alone decide how the call is used.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.RegisterInfoResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 提交个人资料; 注册第二步不带 id, 带手机号, 密码和验证码, 由服务器新建账号
 */
public class RegisterInfoRequest extends QCWXHttpJsonRequest<RegisterInfoResponse> {
	private final static String APIPATH = "app/permission/userinfo/saveInfo";
	private String id;
	private String nickName;
	private String sex;
	private String base64str;
	private String base64type;
	private String birthday;
	private String city;
	private String license;
	private String cardNo;
	private String carType;
	private String mobile;
	/**
	 * Put into the map exactly as given; this class neither hashes nor trims it.
	 */
	private String password;
	private String validateCode;

	/**
	 * Only the listeners vary between instances. Every instance passes POST and the fixed saveInfo
	 * path to the base request.
	 */
	public RegisterInfoRequest(Response.Listener<RegisterInfoResponse> listener,
			Response.ErrorListener errorListener) {
		super(Method.POST, APIPATH, listener, errorListener);
	}

	@Override
	public String GetApiPath() {
		return APIPATH;
	}

	@Override
	public Map<String, String> GetParameters() {
		// All thirteen keys are always present in the returned map. A caller that sets only a
		// nickname still produces entries for mobile, password and the rest, each mapped to null.
		Map<String, String> map = new HashMap<String, String>();
		map.put("id", id);
		map.put("nickName", nickName);
		map.put("sex", sex);
		map.put("base64str", base64str);
		map.put("base64type", base64type);
		map.put("birthday", birthday);
		map.put("city", city);
		map.put("license", license);
		map.put("cardNo", cardNo);
		map.put("carType", carType);
		map.put("mobile", mobile);
		map.put("password", password);
		map.put("validateCode", validateCode);
		return map;
	}

	@Override
	public Class<RegisterInfoResponse> getResponseClass() {
		return RegisterInfoResponse.class;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setBase64str(String base64str) {
		this.base64str = base64str;
	}

	public void setBase64type(String base64type) {
		this.base64type = base64type;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setLicense(String license) {
		this.license = license;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public void setCarType(String carType) {
		this.carType = carType;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setValidateCode(String validateCode) {
		this.validateCode = validateCode;
	}
}
