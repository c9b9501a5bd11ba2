/*
 * Holds a reply's data as one RegisterBean; getData yields null until setData stores a value.
 */
package com.garteno.qcwx.network.response;

import com.garteno.qcwx.network.QCWXHttpResponse;
import com.garteno.qcwx.network.model.RegisterBean;

public class RegisterResponse extends QCWXHttpResponse {

    private RegisterBean data;

    public RegisterBean getData() {
        return data;
    }

    public void setData(RegisterBean data) {
        this.data = data;
    }

}
