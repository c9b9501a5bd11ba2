/*
 * Holds a single record of five String fields with plain getters and setters. Despite the class
 * name, nothing here is a collection.
 */
package com.garteno.qcwx.network.model;

public class MessageList {

	private String artTitle;
	private String id;
	private String artContent;
	private String createTime;
	private String realName;
	
	
	public String getArtTitle() {
		return artTitle;
	}
	public void setArtTitle(String artTitle) {
		this.artTitle = artTitle;
	}
	/**
	 * Returns null until setId runs. Each setter stores its argument unchanged.
	 */
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getArtContent() {
		return artContent;
	}
	public void setArtContent(String artContent) {
		this.artContent = artContent;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getRealName() {
		return realName;
	}
	public void setRealName(String realName) {
		this.realName = realName;
	}
	
	
}
