/*
 * Holds a reply's data as a List of PhysicalStoreRelevanceList items; getData returns the stored
 * list itself, so edits through it change this object.
 */
package com.garteno.qcwx.network.response;

import com.garteno.qcwx.network.QCWXHttpResponse;
import com.garteno.qcwx.network.model.PhysicalStoreRelevanceList;

import java.util.List;

public class PhysicalStoreRelevanceResponse extends QCWXHttpResponse {

    private List<PhysicalStoreRelevanceList> data;

    public List<PhysicalStoreRelevanceList> getData() {
        return data;
    }

    public void setData(List<PhysicalStoreRelevanceList> data) {
        this.data = data;
    }


}
