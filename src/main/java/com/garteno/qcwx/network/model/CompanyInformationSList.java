package com.garteno.qcwx.network.model;

/**
 * 企业详情-->经营范围
 */
public class CompanyInformationSList extends RangeList {
}
