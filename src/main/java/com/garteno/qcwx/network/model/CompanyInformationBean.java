/*
 * Extends the enterprise record with an address, an introduction, four flags, a rescue price, two
 * levels and three nested lists, all read through getters only. The flags and the price are
 * Strings, so callers compare text such as "1" rather than booleans or numbers. The nested lists
 * hold the business-scope, feature and repair-price records defined alongside this class.
 */
package com.garteno.qcwx.network.model;

import java.util.List;

/**
 * 企业详情. 各处列出的企业(维权, 橱窗, 实体店, 企业列表, 下单门店)都是这一条记录;
 * 标志字段 "1" 为是, "0" 为否
 */
public class CompanyInformationBean extends EnterpriseInfoList {

	private String address;
	private String introduction;
	private String isCredible;
	private String isJiangsuFastRepair;
	private String isGreenMechanics;
	private String isRescue;
	private String rescuePrice;
	private String creditLevel;
	private String level;
	/**
	 * The getter for this field is getsList, with a lower-case s after get, which is the bean
	 * naming rule for a property whose second letter is upper case; dList below follows the same
	 * rule.
	 */
	private List<CompanyInformationSList> sList;
	private List<CompanyInformationDList> dList;
	private List<HomeCompanyEmBean> emList;

	public String getAddress() {
		return address;
	}

	public String getIntroduction() {
		return introduction;
	}

	public String getIsCredible() {
		return isCredible;
	}

	public String getIsJiangsuFastRepair() {
		return isJiangsuFastRepair;
	}

	public String getIsGreenMechanics() {
		return isGreenMechanics;
	}

	public String getIsRescue() {
		return isRescue;
	}

	public String getRescuePrice() {
		return rescuePrice;
	}

	public String getCreditLevel() {
		return creditLevel;
	}

	public String getLevel() {
		return level;
	}

	public List<CompanyInformationSList> getsList() {
		return sList;
	}

	public List<CompanyInformationDList> getdList() {
		return dList;
	}

	public List<HomeCompanyEmBean> getEmList() {
		return emList;
	}
}
