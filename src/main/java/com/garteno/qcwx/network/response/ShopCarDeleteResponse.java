/*
 * An empty subclass, so only the inherited QCWXHttpResponse fields are read.
 */
package com.garteno.qcwx.network.response;

import com.garteno.qcwx.network.QCWXHttpResponse;

public class ShopCarDeleteResponse extends QCWXHttpResponse {

}
