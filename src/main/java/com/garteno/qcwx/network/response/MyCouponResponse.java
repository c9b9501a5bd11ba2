package com.garteno.qcwx.network.response;

import com.garteno.qcwx.network.QCWXHttpResponse;
import com.garteno.qcwx.network.model.FavorableExerciseList;

import java.util.List;

public class MyCouponResponse extends QCWXHttpResponse {

    /**
     * Holds the coupon page; null when the reply has no data.
     */
    public MyCouponData data;

    /**
     * 我的优惠券的一页: info 的每一项为 [优惠券, 使用状态] 两条记录, currentpage 为请求的页码(从 0 开始).
     * The same coupons that model.MyCouponList holds as MyCouponListData pairs.
     */
    public static class MyCouponData extends com.garteno.qcwx.network.model.MyCouponList {
        /**
         * The type does not fix the length of each inner list. Check its size before indexing the
         * pair.
         */
        public List<List<MyCouponList>> info;
        /**
         * Kept as a String, so parse it before doing arithmetic.
         */
        private String currentpage;

        public String getCurrentpage() {
            return currentpage;
        }
    }

    /**
     * 优惠券, 与企业的优惠活动是同一条记录
     */
    public static class MyCouponList extends FavorableExerciseList {
    }
}
