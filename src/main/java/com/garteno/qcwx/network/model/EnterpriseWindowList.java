package com.garteno.qcwx.network.model;

/**
 * 企业橱窗中的企业
 */
public class EnterpriseWindowList extends CompanyInformationBean {
}
