/*
 * Sends a POST that adds a car, carrying the user ids, ssid and car fields as parameters, and
 * reads the reply as an AddCarResponse. A caller builds it with a success listener and an error
 * listener, then fills the fields through the setters. Each GetParameters call reads the current
 * field values, so a setter run after a map is built does not change that map. A subclass can send
 * the same parameters to its own path through the protected constructor.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.model.AddCarResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 新增车辆
 */
public class AddCarRequest extends QCWXHttpJsonRequest<AddCarResponse> {
	private final static String APIPATH = "app/permission/car/add";
	private String userId;
	private String checkUserId;
	private String ssid;
	private String license;
	private String carCode;
	private String carEngine;
	private String carType;
	private String carRemark;

	public AddCarRequest(Response.Listener<AddCarResponse> listener,
			Response.ErrorListener errorListener) {
		// Hands the fixed add path to the protected constructor, so both constructors reach the
		// superclass the same way.
		this(APIPATH, listener, errorListener);
	}

	/** 编辑车辆用同样的参数发往另一个路径 */
	protected AddCarRequest(String apiPath, Response.Listener<AddCarResponse> listener,
			Response.ErrorListener errorListener) {
		super(Method.POST, apiPath, listener, errorListener);
	}

	@Override
	public String GetApiPath() {
		return APIPATH;
	}

	@Override
	public Map<String, String> GetParameters() {
		// Builds a fresh map on each call. A setter never called leaves its key mapped to null,
		// because HashMap accepts null values.
		Map<String, String> map = new HashMap<String, String>();
		map.put("userId", userId);
		map.put("checkUserId", checkUserId);
		map.put("ssid", ssid);
		map.put("license", license);
		map.put("carCode", carCode);
		map.put("carEngine", carEngine);
		map.put("carType", carType);
		map.put("carRemark", carRemark);
		return map;
	}

	@Override
	public Class<AddCarResponse> getResponseClass() {
		return AddCarResponse.class;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setCheckUserId(String checkUserId) {
		this.checkUserId = checkUserId;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	public void setLicense(String license) {
		this.license = license;
	}

	public void setCarCode(String carCode) {
		this.carCode = carCode;
	}

	public void setCarEngine(String carEngine) {
		this.carEngine = carEngine;
	}

	public void setCarType(String carType) {
		this.carType = carType;
	}

	public void setCarRemark(String carRemark) {
		this.carRemark = carRemark;
	}
}
