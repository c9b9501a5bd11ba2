/*
 * Holds a reply's data as one MyServiceBean, stored by setData and handed back as is by getData.
 */
package com.garteno.qcwx.network.response;

import com.garteno.qcwx.network.QCWXHttpResponse;
import com.garteno.qcwx.network.model.MyServiceBean;

public class MyServiceResponse extends QCWXHttpResponse {

    private MyServiceBean data;

    public MyServiceBean getData() {
        return data;
    }

    public void setData(MyServiceBean data) {
        this.data = data;
    }

}
