package com.garteno.qcwx.network.model;

/**
 * 私人定制-->我的提问
 */
public class MyCostumeList extends QuestionDetailBean {
}
