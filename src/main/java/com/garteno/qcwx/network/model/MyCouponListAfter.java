package com.garteno.qcwx.network.model;

/**
 * 我的优惠券-->使用状态
 */
public class MyCouponListAfter extends FavorableExerciseList {
}
