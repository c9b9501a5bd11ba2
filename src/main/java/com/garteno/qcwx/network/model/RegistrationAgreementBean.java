/*
 * Wraps the single content string of an HTML document and exposes it through a getter only.
 */
package com.garteno.qcwx.network.model;

/**
 * 用户协议, 会员等级说明 (HTML)
 */
public class RegistrationAgreementBean {

	private String content;

	public String getContent() {
		return content;
	}
}
