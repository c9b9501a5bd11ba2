package com.garteno.qcwx.network;

import java.util.Map;

/**
 * 网络请求支持基类
 * 
 */
public interface QCWXHttpBase<T> {
	/**
	 * Timeout in milliseconds, 10000 being ten seconds.
	 */
	public static final int mCurrentTimeoutMs = 10000;
	/**
	 * Retry count shared by all requests.
	 */
	public static final int mMaxNumRetries = 1;

	/**
	 * 
	 * @return 返回请求相应的key
	 */
	public Map<String, String> GetParameters();

	/**
	 * API路径
	 */
	public String GetApiPath();

	/**
	 * 
	 * @return 返回对应请求的返回类型
	 */
	public Class<T> getResponseClass();

	/**
	 * 获取API的完整URL
	 */
	public String requestUrl();
}
