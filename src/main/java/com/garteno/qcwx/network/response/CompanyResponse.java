package com.garteno.qcwx.network.response;

import com.garteno.qcwx.network.QCWXHttpResponse;
import com.garteno.qcwx.network.model.CompanyBean;

import java.util.ArrayList;

public class CompanyResponse extends QCWXHttpResponse {

    /**
     * The enterprises a complaint can be filed against; null when the reply has no data.
     */
    private ArrayList<CompanyBean> data;

    /**
     * Returns the stored list itself, not a copy. Changes made by a caller show in this response.
     */
    public ArrayList<CompanyBean> getData() {
        return data;
    }
}
