/*
 * Holds a reply's data as one CompanyInformationBean; getData returns null until setData has
 * stored a value.
 */
package com.garteno.qcwx.network.response;

import com.garteno.qcwx.network.QCWXHttpResponse;
import com.garteno.qcwx.network.model.CompanyInformationBean;

public class CompanyInformationResponse extends QCWXHttpResponse {


    private CompanyInformationBean data;

    public CompanyInformationBean getData() {
        return data;
    }

    public void setData(CompanyInformationBean data) {
        this.data = data;
    }
}
