/*
 * Lists enterprises page by page with filters. The caller sets the page number, four is-prefixed
 * strings, scope, differential, level and a name, and GetParameters puts all nine into a new map.
 * Every key is present even for filters never set, in which case its value is null. The listeners
 * and path go to the base request with the POST method.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.HomeCompanyResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 企业列表(筛选)
 */
public class HomeCompanyRequest extends QCWXHttpJsonRequest<HomeCompanyResponse> {
	private final static String APIPATH = "app/enterprise/list";
	private String currentPage;
	/**
	 * Filter fields are plain strings and this class does no conversion, so the caller's exact
	 * text is what goes into the map.
	 */
	private String isCredible;
	private String isGreenMechanics;
	private String isJiangsuFastRepair;
	private String isRescue;
	private String scope;
	private String differential;
	private String level;
	private String enterpriseName;

	public HomeCompanyRequest(Response.Listener<HomeCompanyResponse> listener,
			Response.ErrorListener errorListener) {
		super(Method.POST, APIPATH, listener, errorListener);
	}

	@Override
	public String GetApiPath() {
		return APIPATH;
	}

	@Override
	public Map<String, String> GetParameters() {
		// The order of the puts below has no effect, since HashMap keeps no insertion order.
		Map<String, String> map = new HashMap<String, String>();
		map.put("currentPage", currentPage);
		map.put("isCredible", isCredible);
		map.put("isGreenMechanics", isGreenMechanics);
		map.put("isJiangsuFastRepair", isJiangsuFastRepair);
		map.put("isRescue", isRescue);
		map.put("scope", scope);
		map.put("differential", differential);
		map.put("level", level);
		map.put("enterpriseName", enterpriseName);
		return map;
	}

	@Override
	public Class<HomeCompanyResponse> getResponseClass() {
		return HomeCompanyResponse.class;
	}

	/**
	 * Setters only store values; the map is rebuilt from them on each GetParameters call.
	 */
	public void setCurrentPage(String currentPage) {
		this.currentPage = currentPage;
	}

	public void setIsCredible(String isCredible) {
		this.isCredible = isCredible;
	}

	public void setIsGreenMechanics(String isGreenMechanics) {
		this.isGreenMechanics = isGreenMechanics;
	}

	public void setIsJiangsuFastRepair(String isJiangsuFastRepair) {
		this.isJiangsuFastRepair = isJiangsuFastRepair;
	}

	public void setIsRescue(String isRescue) {
		this.isRescue = isRescue;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public void setDifferential(String differential) {
		this.differential = differential;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setEnterpriseName(String enterpriseName) {
		this.enterpriseName = enterpriseName;
	}
}
