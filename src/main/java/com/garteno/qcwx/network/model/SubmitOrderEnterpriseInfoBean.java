package com.garteno.qcwx.network.model;

/**
 * 提交订单时可选的门店
 */
public class SubmitOrderEnterpriseInfoBean extends CompanyInformationBean {
}
