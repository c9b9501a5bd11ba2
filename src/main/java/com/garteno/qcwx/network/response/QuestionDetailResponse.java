/*
 * Holds the data section of a reply as one QuestionDetailBean; getData returns null until setData
 * is called.
 */
package com.garteno.qcwx.network.response;

import com.garteno.qcwx.network.QCWXHttpResponse;
import com.garteno.qcwx.network.model.QuestionDetailBean;

public class QuestionDetailResponse extends QCWXHttpResponse {

    private QuestionDetailBean data;

    public QuestionDetailBean getData() {
        return data;
    }

    public void setData(QuestionDetailBean data) {
        this.data = data;
    }


}
