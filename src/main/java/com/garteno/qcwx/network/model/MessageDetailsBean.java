package com.garteno.qcwx.network.model;

/**
 * 资讯详情
 */
public class MessageDetailsBean extends MessageList {
}
