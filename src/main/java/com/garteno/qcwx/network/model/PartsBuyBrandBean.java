package com.garteno.qcwx.network.model;

/**
 * 配件购买-->品牌, 与首页的品牌是同一条记录
 */
public class PartsBuyBrandBean extends BrandInfoList {
}
