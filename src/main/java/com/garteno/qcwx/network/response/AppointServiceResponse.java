/*
 * Carries a reply's data as an ArrayList of AppointServiceList entries; getData returns the stored
 * list itself, and it is null until setData is called.
 */
package com.garteno.qcwx.network.response;

import com.garteno.qcwx.network.QCWXHttpResponse;
import com.garteno.qcwx.network.model.AppointServiceList;

import java.util.ArrayList;

public class AppointServiceResponse extends QCWXHttpResponse {


    private ArrayList<AppointServiceList> data;

    public ArrayList<AppointServiceList> getData() {
        return data;
    }

    public void setData(ArrayList<AppointServiceList> data) {
        this.data = data;
    }
}
