/*
 * Holds a reply's data as a single PartsBuyListBean, not a list, which getData returns as stored.
 */
package com.garteno.qcwx.network.response;

import com.garteno.qcwx.network.QCWXHttpResponse;
import com.garteno.qcwx.network.model.PartsBuyListBean;

public class PartsBuyListResponse extends QCWXHttpResponse {

    private PartsBuyListBean data;

    public PartsBuyListBean getData() {
        return data;
    }

    public void setData(PartsBuyListBean data) {
        this.data = data;
    }

}
