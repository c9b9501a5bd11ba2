/*
 * Holds a reply's data as one FavorableExerciseBean; getData returns the stored reference, or null
 * before setData is called.
 */
package com.garteno.qcwx.network.response;

import com.garteno.qcwx.network.QCWXHttpResponse;
import com.garteno.qcwx.network.model.FavorableExerciseBean;

public class FavorableExerciseResponse extends QCWXHttpResponse {

    private FavorableExerciseBean data;

    public FavorableExerciseBean getData() {
        return data;
    }

    public void setData(FavorableExerciseBean data) {
        this.data = data;
    }

}
