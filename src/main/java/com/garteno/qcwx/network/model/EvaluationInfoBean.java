/*
 * Holds one evaluation entry as String fields with plain getters and setters. It also carries one
 * boolean, singleLines, which is set only through its own setter.
 */
package com.garteno.qcwx.network.model;

/**
 * 商城首页-->商户评价
 * 
 */
public class EvaluationInfoBean {

	/**
	 * The String fields start null and are returned exactly as set. No setter checks or converts
	 * its value.
	 */
	private String evaluateId;
	private String memberName;
	private String memberPath;
	private String grade;
	private String evaluate;
	private String evaluateAgain;
	private String createDate;
	private String againDate;
	/**
	 * anonymity is text, not a boolean, so callers decide for themselves which strings count as
	 * anonymous.
	 */
	private String anonymity;
	private String mobile;
	/**
	 * A primitive boolean, so it starts false rather than null. Its getter follows the bean isX
	 * naming, unlike the String fields, which all use getX.
	 */
	private boolean singleLines;

	public boolean isSingleLines() {
		return singleLines;
	}

	public void setSingleLines(boolean singleLines) {
		this.singleLines = singleLines;
	}

	public String getEvaluateId() {
		return evaluateId;
	}

	public void setEvaluateId(String evaluateId) {
		this.evaluateId = evaluateId;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemberPath() {
		return memberPath;
	}

	public void setMemberPath(String memberPath) {
		this.memberPath = memberPath;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public String getEvaluate() {
		return evaluate;
	}

	public void setEvaluate(String evaluate) {
		this.evaluate = evaluate;
	}

	public String getEvaluateAgain() {
		return evaluateAgain;
	}

	public void setEvaluateAgain(String evaluateAgain) {
		this.evaluateAgain = evaluateAgain;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getAgainDate() {
		return againDate;
	}

	public void setAgainDate(String againDate) {
		this.againDate = againDate;
	}

	/**
	 * Returns the stored text unchanged; null if never set.
	 */
	public String getAnonymity() {
		return anonymity;
	}

	public void setAnonymity(String anonymity) {
		this.anonymity = anonymity;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

}
