/*
 * Lists articles of one type page by page. The type is kept as an int and turned into text when
 * the parameter map is built, while the paging values stay strings.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.MessageListResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 资讯列表
 */
public class MessageListRequest extends QCWXHttpJsonRequest<MessageListResponse> {
	private final static String APIPATH = "app/article/list";
	private int type;
	private String currentNum;
	private String currentPage;

	public MessageListRequest(Response.Listener<MessageListResponse> listener,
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
		// String.valueOf turns the int into its decimal text, so setType(3) yields "3"; if setType
		// is never called, the int default of 0 gives "0" rather than null.
		map.put("type", String.valueOf(type));
		map.put("currentNum", currentNum);
		map.put("currentPage", currentPage);
		return map;
	}

	@Override
	public Class<MessageListResponse> getResponseClass() {
		return MessageListResponse.class;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setCurrentNum(String currentNum) {
		this.currentNum = currentNum;
	}

	public void setCurrentPage(String currentPage) {
		this.currentPage = currentPage;
	}
}
