package com.garteno.qcwx.network;

/**
 * 
 * 请求响应监听.用于返回请求状态
 * 
 */
public interface NetWorkResponseListener {

	/**
	 * 处理请求结果
	 * 
	 * @param message
	 *            请求状态信息
	 */
	void processResponseStatus(String message);
}
