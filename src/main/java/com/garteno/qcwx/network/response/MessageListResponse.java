/*
 * Wraps a reply's data in one MessageListBean, stored by setData and returned by getData as the
 * same reference.
 */
package com.garteno.qcwx.network.response;

import com.garteno.qcwx.network.QCWXHttpResponse;
import com.garteno.qcwx.network.model.MessageListBean;

public class MessageListResponse extends QCWXHttpResponse {

    private MessageListBean data;

    public MessageListBean getData() {
        return data;
    }

    public void setData(MessageListBean data) {
        this.data = data;
    }


}
