/*
 * Holds the data section of a reply as one MessageDetailsBean; getData returns null until setData
 * has run.
 */
package com.garteno.qcwx.network.response;

import com.garteno.qcwx.network.QCWXHttpResponse;
import com.garteno.qcwx.network.model.MessageDetailsBean;

public class MessageDetailsResponse extends QCWXHttpResponse {

    private MessageDetailsBean data;

    public MessageDetailsBean getData() {
        return data;
    }

    public void setData(MessageDetailsBean data) {
        this.data = data;
    }


}
