package com.garteno.qcwx.db;

import org.litepal.crud.DataSupport;

/**
 * 省市区表的一行 (表 citylistdetail, 数据来自 assets/citylistdetail.json)。
 * divisionType: 1 省, 2 市, 3 区县; sid 为本级编码, pid 为上一级的 sid (省为 0)。
 */
public class CityListDetail extends DataSupport {

    private String divisionName;
    private String divisionType;
    private String sid;
    /**
     * A row's children are the rows whose pid equals its sid. Provinces have pid 0.
     */
    private String pid;

    public String getDivisionName() {
        return divisionName;
    }

    public String getSid() {
        return sid;
    }
}
