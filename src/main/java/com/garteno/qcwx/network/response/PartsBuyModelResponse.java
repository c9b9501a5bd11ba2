/*
 * Keeps a reply's data as a List of PartsBuyModelBean; getData returns that same list, or null if
 * setData never ran.
 */
package com.garteno.qcwx.network.response;

import com.garteno.qcwx.network.QCWXHttpResponse;
import com.garteno.qcwx.network.model.PartsBuyModelBean;

import java.util.List;

public class PartsBuyModelResponse extends QCWXHttpResponse {

    private List<PartsBuyModelBean> data;

    public List<PartsBuyModelBean> getData() {
        return data;
    }

    public void setData(List<PartsBuyModelBean> data) {
        this.data = data;
    }

}
