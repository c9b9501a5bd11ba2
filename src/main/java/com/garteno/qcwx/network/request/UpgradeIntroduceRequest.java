/*
 * Describes a POST call to a fixed path that takes no parameters, and reuses
 * RegistrationAgreementResponse as the type its reply is read into.
 */
package com.garteno.qcwx.network.request;

import com.android.volley.Response;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.response.RegistrationAgreementResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 会员等级说明
 *
 */
public class UpgradeIntroduceRequest extends QCWXHttpJsonRequest<RegistrationAgreementResponse> {

    private final static String APIPATH = "app/userinfo/levelDefinition";

    public UpgradeIntroduceRequest(Response.Listener<RegistrationAgreementResponse> listener,
            Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, String> GetParameters() {
        // A new empty map is returned each time, so the call carries no form values, and a caller
        // adding entries to it affects only that map.
        return new HashMap<String, String>();
    }

    @Override
    public Class<RegistrationAgreementResponse> getResponseClass() {
        return RegistrationAgreementResponse.class;
    }
}
