/*
 * Carries a reply's data as one MyReserveBean, kept as set and returned unchanged by getData.
 */
package com.garteno.qcwx.network.response;

import com.garteno.qcwx.network.QCWXHttpResponse;
import com.garteno.qcwx.network.model.MyReserveBean;

public class MyReserveResponse extends QCWXHttpResponse {

    private MyReserveBean data;

    public MyReserveBean getData() {
        return data;
    }

    public void setData(MyReserveBean data) {
        this.data = data;
    }

}
