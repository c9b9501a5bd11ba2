/*
 * Holds the data of a reply as one PartsDetailBean; getData returns null until setData supplies a
 * value.
 */
package com.garteno.qcwx.network.response;

import com.garteno.qcwx.network.QCWXHttpResponse;
import com.garteno.qcwx.network.model.PartsDetailBean;

public class PartsDetailResponse extends QCWXHttpResponse {

    private PartsDetailBean data;

    public PartsDetailBean getData() {
        return data;
    }

    public void setData(PartsDetailBean data) {
        this.data = data;
    }

}
