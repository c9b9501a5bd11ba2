package com.garteno.qcwx.network.response;

import com.garteno.qcwx.network.QCWXHttpResponse;
import com.garteno.qcwx.network.model.PersonalDataBean;

public class LoginResponse extends QCWXHttpResponse {

    /**
     * Holds the logged-in user; null when the reply has no data.
     */
    private PersonalDataBean data;

    /**
     * Returns the same bean each time, not a copy; check it for null first.
     */
    public PersonalDataBean getData() {
        return data;
    }
}
