/*
 * Carries a reply's data as a List of PartsBuyBrandBean; the list is kept by reference, so edits
 * made through the list getData returns show here.
 */
package com.garteno.qcwx.network.response;

import com.garteno.qcwx.network.QCWXHttpResponse;
import com.garteno.qcwx.network.model.PartsBuyBrandBean;

import java.util.List;

public class PartsBuyBrandResponse extends QCWXHttpResponse {

    private List<PartsBuyBrandBean> data;

    public List<PartsBuyBrandBean> getData() {
        return data;
    }

    public void setData(List<PartsBuyBrandBean> data) {
        this.data = data;
    }

}
