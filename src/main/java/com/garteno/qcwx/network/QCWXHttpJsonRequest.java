/*
 * Base for the app's API calls: it posts form parameters to the server address plus an API path
 * and turns the JSON reply into the response class with Gson. Volley calls getParams to build the
 * body, then parseNetworkResponse, then deliverResponse or deliverError; both deliveries first
 * report a status string to the optional NetWorkResponseListener. With handleCustomErr on (the
 * default), a reply with a non-zero status is shown as a toast here and never reaches the
 * listener.
 */
package com.garteno.qcwx.network;

import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.garteno.qcwx.R;
import com.garteno.qcwx.app.QCWXApplication;
import com.garteno.qcwx.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * 所有接口请求的基类: 以表单方式 POST GetParameters() 到 服务器地址 + GetApiPath(),
 * 用 Gson 将返回的 JSON 解析为 getResponseClass() 后交给监听.
 */
public abstract class QCWXHttpJsonRequest<T> extends Request<T> implements QCWXHttpBase<T> {

	/** 交给 NetWorkResponseListener 的状态信息 */
	public static final String STATUS_SUCCESS = "success";
	/**
	 * Passed to NetWorkResponseListener on a Volley failure; STATUS_SUCCESS is passed for any
	 * parsed reply, whatever its status.
	 */
	public static final String STATUS_ERROR = "error";

	/**
	 * May be null, in which case a successful reply is simply dropped.
	 */
	private final Response.Listener<T> listener;
	private NetWorkResponseListener netWorkResponseListener;
	/** 为 true 时 status 不为 0 的返回由这里提示 content, 不再交给监听 */
	private boolean handleCustomErr = true;

	public QCWXHttpJsonRequest(int method, String apiPath, Response.Listener<T> listener,
			Response.ErrorListener errorListener) {
		// The full URL is fixed at construction from the server address string resource plus
		// apiPath.
		super(method, getServerAddress() + apiPath, errorListener);
		this.listener = listener;
		// The retry policy is rebuilt from mCurrentTimeoutMs and mMaxNumRetries with Volley's
		// default backoff multiplier.
		setRetryPolicy(new DefaultRetryPolicy(mCurrentTimeoutMs, mMaxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
	}

	/** 服务器地址, 见 res/values/server.xml */
	public static String getServerAddress() {
		return QCWXApplication.getInstance().getString(R.string.server_address);
	}

	@Override
	public String requestUrl() {
		return getServerAddress() + GetApiPath();
	}

	@Override
	protected Map<String, String> getParams() {
		// A new map is built so that null values can be left out; for example {a: "1", b: null}
		// sends only a.
		Map<String, String> params = new HashMap<String, String>();
		Map<String, String> given = GetParameters();
		if (given != null) {
			for (Map.Entry<String, String> entry : given.entrySet()) {
				// 未设置的参数不发送
				if (entry.getValue() != null) {
					params.put(entry.getKey(), entry.getValue());
				}
			}
		}
		return params;
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		try {
			// The charset comes from the Content-Type header, with UTF-8 when the header names
			// none.
			String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
			T result = new Gson().fromJson(json, getResponseClass());
			if (result == null) {
				// 空的返回体: 交给错误监听, 监听收不到 null
				return Response.error(new ParseError(response));
			}
			// The cache entry is taken from the reply's HTTP cache headers.
			return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			return Response.error(new ParseError(e));
		} catch (JsonSyntaxException e) {
			return Response.error(new ParseError(e));
		}
	}

	@Override
	protected void deliverResponse(T response) {
		if (netWorkResponseListener != null) {
			// The status listener hears success before the status check below, so it is told even
			// about replies that are later stopped here.
			netWorkResponseListener.processResponseStatus(STATUS_SUCCESS);
		}
		// Example: a reply with status 3 and content "x" closes the dialog, shows "x" and returns;
		// status 0 goes on to the listener.
		if (handleCustomErr && response instanceof QCWXHttpResponse
				&& ((QCWXHttpResponse) response).getStatus() != 0) {
			// 监听收不到这个返回, 由这里关闭它打开的进度框
			Utils.closeDialog();
			String content = ((QCWXHttpResponse) response).getContent();
			// An empty or null content shows no toast, although the reply is still held back.
			if (content != null && content.length() > 0) {
				Toast.makeText(QCWXApplication.getInstance(), content, Toast.LENGTH_SHORT).show();
			}
			return;
		}
		if (listener != null) {
			listener.onResponse(response);
		}
	}

	@Override
	public void deliverError(VolleyError error) {
		if (netWorkResponseListener != null) {
			netWorkResponseListener.processResponseStatus(STATUS_ERROR);
		}
		// After the status report, Volley's own delivery passes the error to the error listener
		// given in the constructor.
		super.deliverError(error);
	}

	public void setNetWorkResponseListener(NetWorkResponseListener netWorkResponseListener) {
		this.netWorkResponseListener = netWorkResponseListener;
	}

	/**
	 * Set it to false so the listener also receives replies whose status is not 0.
	 */
	public void setHandleCustomErr(boolean handleCustomErr) {
		this.handleCustomErr = handleCustomErr;
	}
}
