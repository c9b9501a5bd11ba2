/*
 * Keeps a reply's data as a single MemberGradeBean, which getData returns exactly as setData
 * stored it.
 */
package com.garteno.qcwx.network.response;

import com.garteno.qcwx.network.QCWXHttpResponse;
import com.garteno.qcwx.network.model.MemberGradeBean;

public class MemberGradeResponse extends QCWXHttpResponse {

    private MemberGradeBean data;

    public MemberGradeBean getData() {
        return data;
    }

    public void setData(MemberGradeBean data) {
        this.data = data;
    }

}
