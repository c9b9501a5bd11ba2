package com.garteno.qcwx.network.model;

/**
 * 企业详情-->经营特色
 */
public class CompanyInformationDList extends FeatureList {
}
