/*
 * Carries a reply's data as a single QuestionListBean, kept by reference and returned unchanged by
 * getData.
 */
package com.garteno.qcwx.network.response;

import com.garteno.qcwx.network.QCWXHttpResponse;
import com.garteno.qcwx.network.model.QuestionListBean;

public class QuestionListResponse extends QCWXHttpResponse {

    private QuestionListBean data;

    public QuestionListBean getData() {
        return data;
    }

    public void setData(QuestionListBean data) {
        this.data = data;
    }

}
