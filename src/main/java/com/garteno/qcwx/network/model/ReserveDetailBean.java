/*
 * Holds one reservation as read-only Strings: ids and numbers, the shop and its contact details,
 * the phone, the plate and card numbers, the acceptance state, the repair data and the evaluation
 * state. The same record also serves as a repair record once repairNo and repairTime are filled.
 * accept and evaluateStatus are codes kept as text, so they are compared as strings such as "3"
 * rather than as ints. With no setters, every value stays as it was when the object was built.
 */
package com.garteno.qcwx.network.model;

/**
 * 预约. 维修后带上报修单号和维修时间, 即为报修记录;
 * accept: 0 已预约, 1 已接受, 2 被拒绝, 3 已维修; evaluateStatus: 0 未评价, 1 已评价, 2 已追加评价
 */
public class ReserveDetailBean {

	private String id;
	private String appointNo;
	private String createTime;
	private String companyId;
	private String companyName;
	private String maintenanceTel;
	private String maintenanceAddres;
	private String maintenanceName;
	private String phone;
	private String plateNo;
	private String cardNo;
	private String accept;
	private String repairNo;
	private String repairTime;
	private String evaluateId;
	private String evaluateStatus;

	public String getId() {
		return id;
	}

	public String getAppointNo() {
		return appointNo;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getCompanyId() {
		return companyId;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getMaintenanceTel() {
		return maintenanceTel;
	}

	public String getMaintenanceAddres() {
		return maintenanceAddres;
	}

	public String getMaintenanceName() {
		return maintenanceName;
	}

	public String getPhone() {
		return phone;
	}

	public String getPlateNo() {
		return plateNo;
	}

	public String getCardNo() {
		return cardNo;
	}

	public String getAccept() {
		return accept;
	}

	public String getRepairNo() {
		return repairNo;
	}

	public String getRepairTime() {
		return repairTime;
	}

	public String getEvaluateId() {
		return evaluateId;
	}

	public String getEvaluateStatus() {
		return evaluateStatus;
	}
}
