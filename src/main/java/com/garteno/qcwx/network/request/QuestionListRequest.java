/*
 * Pages through the question list with a search string. The search string is passed as is, and the
 * two int paging fields are turned into strings when GetParameters builds its map.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.QuestionListResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 问答板块列表
 */
public class QuestionListRequest extends QCWXHttpJsonRequest<QuestionListResponse> {
	private final static String APIPATH = "app/question/list";
	private String searchContent;
	private int currentnum;
	private int currentpage;

	public QuestionListRequest(Response.Listener<QuestionListResponse> listener,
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
		map.put("searchContent", searchContent);
		// String.valueOf turns an unset int into "0", so a request whose paging was never set
		// carries "0" for both fields; setCurrentpage(3) gives "3". These keys are all lowercase,
		// unlike the camelCase currentNum and currentPage keys of the parts and vehicle list
		// requests.
		map.put("currentnum", String.valueOf(currentnum));
		map.put("currentpage", String.valueOf(currentpage));
		return map;
	}

	@Override
	public Class<QuestionListResponse> getResponseClass() {
		return QuestionListResponse.class;
	}

	public void setSearchContent(String searchContent) {
		this.searchContent = searchContent;
	}

	public void setCurrentnum(int currentnum) {
		this.currentnum = currentnum;
	}

	public void setCurrentpage(int currentpage) {
		this.currentpage = currentpage;
	}
}
