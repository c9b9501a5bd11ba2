/*
 * Holds a reply's data as a UnifiedOrderBean rather than a bean named after this class; getData
 * returns it as stored.
 */
package com.garteno.qcwx.network.response;

import com.garteno.qcwx.network.QCWXHttpResponse;
import com.garteno.qcwx.network.model.UnifiedOrderBean;

public class PayOkResponse extends QCWXHttpResponse {
    private UnifiedOrderBean data;


    public UnifiedOrderBean getData() {
        return data;
    }

    public void setData(UnifiedOrderBean data) {
        this.data = data;
    }
}
