package com.garteno.qcwx.network.model;

/**
 * 订单评价-->配件
 */
public class OrderEvaluateBean extends ReOrderPartDTO {
}
