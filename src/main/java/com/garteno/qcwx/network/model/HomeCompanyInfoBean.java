package com.garteno.qcwx.network.model;

/**
 * 企业列表中的企业
 */
public class HomeCompanyInfoBean extends CompanyInformationBean {
}
