/*
 * Pairs an id with a name for one part type.
 */
package com.garteno.qcwx.network.model;

/**
 * 配件购买-->配件类型
 */
public class PartsBuyModelBean {

	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
