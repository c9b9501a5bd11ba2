/*
 * Holds the data of a reply as one HomePageBean; it stays null until setData stores a value.
 */
package com.garteno.qcwx.network.response;

import com.garteno.qcwx.network.QCWXHttpResponse;
import com.garteno.qcwx.network.model.HomePageBean;

public class HomePageResponse extends QCWXHttpResponse {

    private HomePageBean data;

    public HomePageBean getData() {
        return data;
    }

    public void setData(HomePageBean data) {
        this.data = data;
    }

}
