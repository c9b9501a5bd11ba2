/*
 * Carries a reply's data as a single HomeCompanyBean, stored by setData and returned unchanged by
 * getData.
 */
package com.garteno.qcwx.network.response;

import com.garteno.qcwx.network.QCWXHttpResponse;
import com.garteno.qcwx.network.model.HomeCompanyBean;

public class HomeCompanyResponse extends QCWXHttpResponse {


    private HomeCompanyBean data;

    public HomeCompanyBean getData() {
        return data;
    }

    public void setData(HomeCompanyBean data) {
        this.data = data;
    }
}
