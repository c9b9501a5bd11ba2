package com.garteno.qcwx.network.model;

/**
 * 问答板块中的问题
 */
public class QuestionListInfoList extends QuestionDetailBean {
}
