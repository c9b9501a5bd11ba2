/*
 * Pairs an id with a name for one member benefit.
 */
package com.garteno.qcwx.network.model;

/**
 * 会员权益
 */
public class MemberInfoList {

	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
