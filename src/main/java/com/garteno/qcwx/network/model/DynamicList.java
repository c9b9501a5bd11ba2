package com.garteno.qcwx.network.model;

/**
 * 企业动态
 */
public class DynamicList extends MessageList {
}
