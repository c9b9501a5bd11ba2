package com.garteno.qcwx.network.response;

import com.garteno.qcwx.network.QCWXHttpResponse;
import com.garteno.qcwx.network.model.ShopCarBean;

import java.util.List;

public class ShopCarResponse extends QCWXHttpResponse {

    /**
     * The cart lines of the user; null when the reply has no data.
     */
    private List<ShopCarBean> data;

    /**
     * Returns the stored list, not a copy, so changes by callers affect this response.
     */
    public List<ShopCarBean> getData() {
        return data;
    }
}
