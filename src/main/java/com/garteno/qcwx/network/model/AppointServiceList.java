package com.garteno.qcwx.network.model;

/**
 * 企业可预约的维修项目, 与企业列表中的维修项目是同一条记录
 */
public class AppointServiceList extends HomeCompanyEmBean {
}
