/*
 * Wraps the data of a reply in a single DynamicListBean, kept as set and handed back by getData.
 */
package com.garteno.qcwx.network.response;

import com.garteno.qcwx.network.QCWXHttpResponse;
import com.garteno.qcwx.network.model.DynamicListBean;

public class DynamicListResponse extends QCWXHttpResponse {


    private DynamicListBean data;

    public DynamicListBean getData() {
        return data;
    }

    public void setData(DynamicListBean data) {
        this.data = data;
    }

}
