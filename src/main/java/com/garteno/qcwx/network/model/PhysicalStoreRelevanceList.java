package com.garteno.qcwx.network.model;

/**
 * 关联的实体店
 */
public class PhysicalStoreRelevanceList extends CompanyInformationBean {
}
