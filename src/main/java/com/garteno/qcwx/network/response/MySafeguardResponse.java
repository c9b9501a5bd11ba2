/*
 * Holds a reply's data as a single MySafeguardBean; getData returns null until setData has stored
 * one.
 */
package com.garteno.qcwx.network.response;

import com.garteno.qcwx.network.QCWXHttpResponse;
import com.garteno.qcwx.network.model.MySafeguardBean;

public class MySafeguardResponse extends QCWXHttpResponse {

    private MySafeguardBean data;

    public MySafeguardBean getData() {
        return data;
    }

    public void setData(MySafeguardBean data) {
        this.data = data;
    }

}
