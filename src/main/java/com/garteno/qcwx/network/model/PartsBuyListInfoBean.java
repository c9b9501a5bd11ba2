package com.garteno.qcwx.network.model;

/**
 * 配件购买-->配件列表中的配件
 */
public class PartsBuyListInfoBean extends PartsDetailBean {
}
