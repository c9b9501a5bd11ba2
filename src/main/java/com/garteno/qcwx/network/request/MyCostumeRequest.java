/*
 * Pages through the questions one user has asked by POSTing the asker's id with lower-case paging
 * keys. Each GetParameters call rebuilds the map from the three fields.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.MyCostumeResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 私人定制(我的提问)
 */
public class MyCostumeRequest extends QCWXHttpJsonRequest<MyCostumeResponse> {
	private final static String APIPATH = "app/permission/question/mine";
	private String fromUserId;
	/**
	 * Paging is held as strings, so the caller must supply the numbers already as text; nothing
	 * here parses or bounds them.
	 */
	private String currentnum;
	private String currentpage;

	public MyCostumeRequest(Response.Listener<MyCostumeResponse> listener,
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
		// The asker goes under "fromUserId"; the key strings here, not the field names, decide the
		// parameter names, and unset values map to null.
		map.put("fromUserId", fromUserId);
		map.put("currentnum", currentnum);
		map.put("currentpage", currentpage);
		return map;
	}

	@Override
	public Class<MyCostumeResponse> getResponseClass() {
		return MyCostumeResponse.class;
	}

	public void setFromUserId(String fromUserId) {
		this.fromUserId = fromUserId;
	}

	public void setCurrentnum(String currentnum) {
		this.currentnum = currentnum;
	}

	public void setCurrentpage(String currentpage) {
		this.currentpage = currentpage;
	}
}
