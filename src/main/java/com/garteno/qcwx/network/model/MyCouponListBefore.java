package com.garteno.qcwx.network.model;

/**
 * 我的优惠券-->优惠券
 */
public class MyCouponListBefore extends FavorableExerciseList {
}
