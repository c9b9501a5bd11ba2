/*
 * Holds a single string value with a getter and setter and no checks.
 */
package com.garteno.qcwx.data;

public class HitchPositionSystemData {

    private String hitchPosition;

    public String getHitchPosition() {
        return hitchPosition;
    }

    public void setHitchPosition(String hitchPosition) {
        this.hitchPosition = hitchPosition;
    }
}
