/*
 * Keeps a reply's data as one EnterpriseWindowBean; getData yields null until setData has been
 * called with a value.
 */
package com.garteno.qcwx.network.response;

import com.garteno.qcwx.network.QCWXHttpResponse;
import com.garteno.qcwx.network.model.EnterpriseWindowBean;

public class EnterpriseWindowResponse extends QCWXHttpResponse {

    private EnterpriseWindowBean data;

    public EnterpriseWindowBean getData() {
        return data;
    }

    public void setData(EnterpriseWindowBean data) {
        this.data = data;
    }

}
