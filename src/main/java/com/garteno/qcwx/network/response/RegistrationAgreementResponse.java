/*
 * Holds a reply's data as one RegistrationAgreementBean; UpgradeIntroduceRequest also names this
 * class as its response type, so both calls share this shape.
 */
package com.garteno.qcwx.network.response;

import com.garteno.qcwx.network.QCWXHttpResponse;
import com.garteno.qcwx.network.model.RegistrationAgreementBean;

public class RegistrationAgreementResponse extends QCWXHttpResponse {

    private RegistrationAgreementBean data;

    public RegistrationAgreementBean getData() {
        return data;
    }

    public void setData(RegistrationAgreementBean data) {
        this.data = data;
    }

}
