/*
 * Names one member level, and items holds benefit ids as Strings, matched against benefit records
 * by id.
 */
package com.garteno.qcwx.network.model;

import java.util.List;

/**
 * 会员等级, items 为该等级享有的权益 id
 */
public class MemberLevelList {

	private String name;
	private List<String> items;

	public String getName() {
		return name;
	}

	public List<String> getItems() {
		return items;
	}
}
