package com.garteno.qcwx.network.model;

/**
 * 维权时可选的企业
 */
public class CompanyBean extends CompanyInformationBean {
}
