package com.garteno.qcwx.network;

/**
 * Maps a numeric error code to its Chinese message.
 */
public interface QCWXHttpError {

	/**
	 * 
	 * @param errorCode
	 *            错误码
	 * @return 对应的错误信息
	 */
	public String translateErrorToCn(int errorCode);

}
