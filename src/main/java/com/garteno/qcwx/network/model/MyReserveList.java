package com.garteno.qcwx.network.model;

/**
 * 我的预约
 */
public class MyReserveList extends ReserveDetailBean {
}
