package com.garteno.qcwx.network.response;

import com.garteno.qcwx.network.QCWXHttpResponse;
import com.garteno.qcwx.network.model.UnifiedOrderBean;

public class UnifiedOrderResponse extends QCWXHttpResponse {

    /**
     * Holds the payment serial of the new order; null when the order is paid at the store.
     */
    private UnifiedOrderBean data;

    /**
     * Callers must handle a null bean before reading the payment serial.
     */
    public UnifiedOrderBean getData() {
        return data;
    }
}
