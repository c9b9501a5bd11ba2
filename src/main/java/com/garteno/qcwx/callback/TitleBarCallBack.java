/*
 * Callbacks for clicks on each part of a title bar, one method per part.
 */
package com.garteno.qcwx.callback;

/**
 * 定义点击标题栏任一部位的回调接口
 */
public interface TitleBarCallBack {

    void clickBarleft();

    void clickBarRight();

    void clickBarSearch();

    void clickBarHint();

    void clickImageRight();
}
