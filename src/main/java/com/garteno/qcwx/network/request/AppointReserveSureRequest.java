/*
 * Posts a service reservation with the user, enterprise, plate number, phone, repair item name,
 * remark and validate code, and reads the reply as an AppointReserveSureResponse. A caller fills
 * all seven fields through setters before the parameters are read. Each parameter key is spelled
 * exactly as its field, so renaming a key changes the name the server receives.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.AppointReserveSureResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 预约服务
 */
public class AppointReserveSureRequest extends QCWXHttpJsonRequest<AppointReserveSureResponse> {
	private final static String APIPATH = "app/permission/reserve/add";
	private String userId;
	private String enterpriseId;
	private String plateNo;
	private String phone;
	private String maintenanceName;
	private String remark;
	private String validateCode;

	public AppointReserveSureRequest(Response.Listener<AppointReserveSureResponse> listener,
			Response.ErrorListener errorListener) {
		super(Method.POST, APIPATH, listener, errorListener);
	}

	@Override
	public String GetApiPath() {
		return APIPATH;
	}

	@Override
	public Map<String, String> GetParameters() {
		// Creates a new map on each call and copies the current field values into it. Any field
		// left unset goes into the map as a null value, not as an empty string.
		Map<String, String> map = new HashMap<String, String>();
		map.put("userId", userId);
		map.put("enterpriseId", enterpriseId);
		map.put("plateNo", plateNo);
		map.put("phone", phone);
		map.put("maintenanceName", maintenanceName);
		map.put("remark", remark);
		map.put("validateCode", validateCode);
		return map;
	}

	@Override
	public Class<AppointReserveSureResponse> getResponseClass() {
		return AppointReserveSureResponse.class;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setEnterpriseId(String enterpriseId) {
		this.enterpriseId = enterpriseId;
	}

	public void setPlateNo(String plateNo) {
		this.plateNo = plateNo;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setMaintenanceName(String maintenanceName) {
		this.maintenanceName = maintenanceName;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setValidateCode(String validateCode) {
		this.validateCode = validateCode;
	}
}
