/*
 * Holds two lists: bslist of RangeList and bdlist of FeatureList. Both are null until set.
 */
package com.garteno.qcwx.network.model;

import java.util.List;

public class SelectCompanyBean {

	private List<RangeList> bslist;
	private List<FeatureList> bdlist;
	
	
	
	public List<RangeList> getBslist() {
		return bslist;
	}
	public void setBslist(List<RangeList> bslist) {
		this.bslist = bslist;
	}
	public List<FeatureList> getBdlist() {
		return bdlist;
	}
	public void setBdlist(List<FeatureList> bdlist) {
		this.bdlist = bdlist;
	}
	
	
}
