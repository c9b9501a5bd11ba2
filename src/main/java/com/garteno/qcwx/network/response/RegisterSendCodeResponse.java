package com.garteno.qcwx.network.response;

import com.garteno.qcwx.network.QCWXHttpResponse;

public class RegisterSendCodeResponse extends QCWXHttpResponse {

    /**
     * The code itself, sent back with status 1.
     */
    private String data;

    /**
     * Returned as text, so compare it with equals, not as a number.
     */
    public String getData() {
        return data;
    }
}
