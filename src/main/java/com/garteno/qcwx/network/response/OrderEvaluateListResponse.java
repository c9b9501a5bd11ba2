/*
 * Holds a reply's data as a List of OrderEvaluateBean; getData returns the stored list itself, or
 * null before setData runs.
 */
package com.garteno.qcwx.network.response;

import com.garteno.qcwx.network.QCWXHttpResponse;
import com.garteno.qcwx.network.model.OrderEvaluateBean;

import java.util.List;

public class OrderEvaluateListResponse extends QCWXHttpResponse {

    private List<OrderEvaluateBean> data;

    public List<OrderEvaluateBean> getData() {
        return data;
    }

    public void setData(List<OrderEvaluateBean> data) {
        this.data = data;
    }
}
