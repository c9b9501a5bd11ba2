/*
 * Edits a car by reusing the add-car request's parameters and callbacks, handing the parent the
 * edit path and appending the car id.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.model.AddCarResponse;

import java.util.Map;

/**
 * 编辑车辆: 新增车辆的参数加上车辆 id
 */
public class EditCarRequest extends AddCarRequest {
	private final static String APIPATH = "app/permission/car/edit";
	private String id;

	public EditCarRequest(Response.Listener<AddCarResponse> listener,
			Response.ErrorListener errorListener) {
		super(APIPATH, listener, errorListener);
	}

	@Override
	public String GetApiPath() {
		return APIPATH;
	}

	@Override
	public Map<String, String> GetParameters() {
		// Starts from the parent's parameter map; if that map already has an "id" key, put
		// replaces its value with this field.
		Map<String, String> map = super.GetParameters();
		map.put("id", id);
		return map;
	}

	public void setId(String id) {
		this.id = id;
	}
}
