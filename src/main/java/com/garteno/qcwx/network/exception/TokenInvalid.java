/*
 * VolleyError subclass with no added state, recognised only by its type.
 */
package com.garteno.qcwx.network.exception;

import com.android.volley.VolleyError;

/** 异地登陆异常 */
public class TokenInvalid extends VolleyError {
    private static final long serialVersionUID = -4159589874775890752L;


}
