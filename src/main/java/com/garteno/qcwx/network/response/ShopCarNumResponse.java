package com.garteno.qcwx.network.response;

import com.garteno.qcwx.network.QCWXHttpResponse;

public class ShopCarNumResponse extends QCWXHttpResponse {

    /**
     * Holds the cart count; null when the reply has no data.
     */
    private ShopCarNum data;

    public ShopCarNum getData() {
        return data;
    }

    /**
     * 购物车中的商品数量
     */
    public static class ShopCarNum {
        /**
         * The count is a String and stays null if it is never filled. Parse it before use.
         */
        private String count;

        public String getCount() {
            return count;
        }
    }
}
