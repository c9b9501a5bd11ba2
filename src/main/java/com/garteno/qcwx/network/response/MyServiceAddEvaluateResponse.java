/*
 * Holds a reply's data as a plain String in a field named Data, which is null until set.
 */
package com.garteno.qcwx.network.response;

import com.garteno.qcwx.network.QCWXHttpResponse;

public class MyServiceAddEvaluateResponse extends QCWXHttpResponse {

    private String Data;

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }

}
