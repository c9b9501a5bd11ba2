/*
 * Adds nothing to QCWXHttpResponse; only the type itself is distinct.
 */
package com.garteno.qcwx.network.response;

import com.garteno.qcwx.network.QCWXHttpResponse;

public class AppointReserveSureResponse extends QCWXHttpResponse {

}
