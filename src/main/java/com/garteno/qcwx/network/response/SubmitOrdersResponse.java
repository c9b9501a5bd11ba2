package com.garteno.qcwx.network.response;

import com.garteno.qcwx.network.QCWXHttpResponse;
import com.garteno.qcwx.network.model.SubmitOrdersBean;

public class SubmitOrdersResponse extends QCWXHttpResponse {

    /**
     * Holds the enterprises and trade lines of the order; null when the reply has no data.
     */
    private SubmitOrdersBean data;

    /**
     * Returns the stored bean itself. Check it for null before reading the enterprises or trade
     * lines.
     */
    public SubmitOrdersBean getData() {
        return data;
    }
}
