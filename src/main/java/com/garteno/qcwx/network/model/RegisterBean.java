package com.garteno.qcwx.network.model;

/**
 * 注册的用户
 */
public class RegisterBean extends PersonalDataBean {
}
