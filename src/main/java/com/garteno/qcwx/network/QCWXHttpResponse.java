/*
 * Common base for reply bodies, which Gson fills from the status and content JSON fields;
 * QCWXHttpJsonRequest.deliverResponse reads both to decide whether a reply reaches its listener.
 */
package com.garteno.qcwx.network;

/**
 * 所有接口返回的公共部分: status 0 为成功, 其它值的含义由各接口决定, content 为提示信息
 */
public class QCWXHttpResponse {

    private int status;
    private String content;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
