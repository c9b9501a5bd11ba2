/*
 * Stores the data part of a reply as a single EvaluationBean, which getData returns as it was set.
 */
package com.garteno.qcwx.network.response;

import com.garteno.qcwx.network.QCWXHttpResponse;
import com.garteno.qcwx.network.model.EvaluationBean;

public class EvaluationResponse extends QCWXHttpResponse {

    private EvaluationBean data;

    public EvaluationBean getData() {
        return data;
    }

    public void setData(EvaluationBean data) {
        this.data = data;
    }

}
