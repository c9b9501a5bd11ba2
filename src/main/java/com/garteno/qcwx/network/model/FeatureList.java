/*
 * Pairs an id with a display name for one business feature.
 */
package com.garteno.qcwx.network.model;

/**
 * 经营特色
 */
public class FeatureList {

	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
