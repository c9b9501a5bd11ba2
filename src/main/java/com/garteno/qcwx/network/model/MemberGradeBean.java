/*
 * Holds one name string and two ArrayLists, with plain getters and setters.
 */
package com.garteno.qcwx.network.model;

import java.util.ArrayList;

public class MemberGradeBean {

	private String mlName;
	private ArrayList<MemberLevelList> mlList;
	private ArrayList<MemberInfoList> mInfoList;
	
	public String getMlName() {
		return mlName;
	}
	public void setMlName(String mlName) {
		this.mlName = mlName;
	}
	public ArrayList<MemberLevelList> getMlList() {
		return mlList;
	}
	public void setMlList(ArrayList<MemberLevelList> mlList) {
		this.mlList = mlList;
	}
	/**
	 * The accessors keep the field's leading lowercase m, so they are getmInfoList and
	 * setmInfoList.
	 */
	public ArrayList<MemberInfoList> getmInfoList() {
		return mInfoList;
	}
	public void setmInfoList(ArrayList<MemberInfoList> mInfoList) {
		this.mInfoList = mInfoList;
	}
	
	
}
