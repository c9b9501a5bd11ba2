/*
 * Pairs an id with a name for one business-scope entry.
 */
package com.garteno.qcwx.network.model;

/**
 * 经营范围
 */
public class RangeList {

	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
