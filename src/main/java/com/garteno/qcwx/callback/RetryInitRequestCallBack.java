/*
 * Single callback that lets a caller ask for the initial data request again.
 */
package com.garteno.qcwx.callback;

/**
 * 重新加载接口数据的回调接口
 */
public interface RetryInitRequestCallBack {
    void initRequestCallBack();
}
