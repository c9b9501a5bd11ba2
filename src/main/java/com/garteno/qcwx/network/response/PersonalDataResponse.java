/*
 * Keeps a reply's data as a single PersonalDataBean, which getData returns exactly as setData
 * stored it.
 */
package com.garteno.qcwx.network.response;

import com.garteno.qcwx.network.QCWXHttpResponse;
import com.garteno.qcwx.network.model.PersonalDataBean;

public class PersonalDataResponse extends QCWXHttpResponse {

    private PersonalDataBean data;

    public PersonalDataBean getData() {
        return data;
    }

    public void setData(PersonalDataBean data) {
        this.data = data;
    }

}
