/*
 * Reply type that adds nothing to QCWXHttpResponse's status and content.
 */
package com.garteno.qcwx.network.model;

import com.garteno.qcwx.network.QCWXHttpResponse;

public class AddCarResponse extends QCWXHttpResponse {

}
