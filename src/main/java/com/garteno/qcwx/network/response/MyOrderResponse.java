/*
 * Keeps the data of a reply as a single MyOrderBean; getData gives null before setData is called.
 */
package com.garteno.qcwx.network.response;

import com.garteno.qcwx.network.QCWXHttpResponse;
import com.garteno.qcwx.network.model.MyOrderBean;

public class MyOrderResponse extends QCWXHttpResponse {

    private MyOrderBean data;

    public MyOrderBean getData() {
        return data;
    }

    public void setData(MyOrderBean data) {
        this.data = data;
    }

}
