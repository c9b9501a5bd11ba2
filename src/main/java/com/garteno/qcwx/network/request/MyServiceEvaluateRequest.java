/*
 * Submits an evaluation of a repair. The caller sets the enterprise and member ids, six aspect
 * strings, the written evaluation, the repair number and an anonymity value. GetParameters puts
 * all eleven into one new map for the POST. Each key is present even if its setter was never
 * called, with null as the value, and nothing here checks ranges or formats.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.MyServiceEvaluateResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 评价报修
 */
public class MyServiceEvaluateRequest extends QCWXHttpJsonRequest<MyServiceEvaluateResponse> {
	private final static String APIPATH = "app/permission/myInfo/repairEvaluate";
	private String enterpriseId;
	private String memberId;
	/**
	 * The six aspect fields, corporateImage through troubleRemoval, are plain strings whose format
	 * the caller decides; their map keys match the field names one to one.
	 */
	private String corporateImage;
	private String maintenance;
	private String serviceAttitude;
	private String serviceTimely;
	private String priceRational;
	private String troubleRemoval;
	private String evaluate;
	private String repairNo;
	private String anonymity;

	public MyServiceEvaluateRequest(Response.Listener<MyServiceEvaluateResponse> listener,
			Response.ErrorListener errorListener) {
		super(Method.POST, APIPATH, listener, errorListener);
	}

	@Override
	public String GetApiPath() {
		return APIPATH;
	}

	@Override
	public Map<String, String> GetParameters() {
		Map<String, String> map = new HashMap<String, String>();
		// Eleven puts, one per field; a new field needs both a setter and a put here, or it never
		// reaches the map.
		map.put("enterpriseId", enterpriseId);
		map.put("memberId", memberId);
		map.put("corporateImage", corporateImage);
		map.put("maintenance", maintenance);
		map.put("serviceAttitude", serviceAttitude);
		map.put("serviceTimely", serviceTimely);
		map.put("priceRational", priceRational);
		map.put("troubleRemoval", troubleRemoval);
		map.put("evaluate", evaluate);
		map.put("repairNo", repairNo);
		// The anonymity value is copied as a string, so however the caller encodes it reaches the
		// map unchanged.
		map.put("anonymity", anonymity);
		return map;
	}

	@Override
	public Class<MyServiceEvaluateResponse> getResponseClass() {
		return MyServiceEvaluateResponse.class;
	}

	public void setEnterpriseId(String enterpriseId) {
		this.enterpriseId = enterpriseId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setCorporateImage(String corporateImage) {
		this.corporateImage = corporateImage;
	}

	public void setMaintenance(String maintenance) {
		this.maintenance = maintenance;
	}

	public void setServiceAttitude(String serviceAttitude) {
		this.serviceAttitude = serviceAttitude;
	}

	public void setServiceTimely(String serviceTimely) {
		this.serviceTimely = serviceTimely;
	}

	public void setPriceRational(String priceRational) {
		this.priceRational = priceRational;
	}

	public void setTroubleRemoval(String troubleRemoval) {
		this.troubleRemoval = troubleRemoval;
	}

	public void setEvaluate(String evaluate) {
		this.evaluate = evaluate;
	}

	public void setRepairNo(String repairNo) {
		this.repairNo = repairNo;
	}

	public void setAnonymity(String anonymity) {
		this.anonymity = anonymity;
	}
}
