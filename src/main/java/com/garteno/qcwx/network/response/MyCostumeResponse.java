/*
 * Holds a reply's data as one MyCostumeBean, which getData returns as last stored by setData.
 */
package com.garteno.qcwx.network.response;

import com.garteno.qcwx.network.QCWXHttpResponse;
import com.garteno.qcwx.network.model.MyCostumeBean;

public class MyCostumeResponse extends QCWXHttpResponse {

    private MyCostumeBean data;

    public MyCostumeBean getData() {
        return data;
    }

    public void setData(MyCostumeBean data) {
        this.data = data;
    }

}
