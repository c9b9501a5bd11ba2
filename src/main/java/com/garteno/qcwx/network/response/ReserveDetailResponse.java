/*
 * Keeps the data of a reply as a single ReserveDetailBean, which getData returns as setData stored
 * it.
 */
package com.garteno.qcwx.network.response;

import com.garteno.qcwx.network.QCWXHttpResponse;
import com.garteno.qcwx.network.model.ReserveDetailBean;

public class ReserveDetailResponse extends QCWXHttpResponse {

    private ReserveDetailBean data;

    public ReserveDetailBean getData() {
        return data;
    }

    public void setData(ReserveDetailBean data) {
        this.data = data;
    }

}
