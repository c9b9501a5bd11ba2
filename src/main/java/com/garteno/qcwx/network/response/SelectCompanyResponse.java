/*
 * Holds a reply's data as one SelectCompanyBean; getData returns null until setData has stored
 * one.
 */
package com.garteno.qcwx.network.response;

import com.garteno.qcwx.network.QCWXHttpResponse;
import com.garteno.qcwx.network.model.SelectCompanyBean;

public class SelectCompanyResponse extends QCWXHttpResponse {

    private SelectCompanyBean data;

    public SelectCompanyBean getData() {
        return data;
    }

    public void setData(SelectCompanyBean data) {
        this.data = data;
    }

}
