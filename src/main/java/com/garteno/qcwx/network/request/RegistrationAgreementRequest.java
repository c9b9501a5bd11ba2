/*
 * Fetches the user agreement with a POST that carries no parameters. The class keeps no fields, so
 * one instance differs from another only by its listeners.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.RegistrationAgreementResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户协议
 */
public class RegistrationAgreementRequest extends QCWXHttpJsonRequest<RegistrationAgreementResponse> {

    private final static String APIPATH = "app/userinfo/agreement";

    public RegistrationAgreementRequest(Response.Listener<RegistrationAgreementResponse> listener,
            Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, String> GetParameters() {
        // Returns a new empty map on each call, never null, matching the shape of requests that do
        // carry fields.
        return new HashMap<String, String>();
    }

    @Override
    public Class<RegistrationAgreementResponse> getResponseClass() {
        return RegistrationAgreementResponse.class;
    }
}
