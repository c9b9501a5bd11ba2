/*
 * Holds one date string and one content string, each with a getter and setter.
 */
package com.garteno.qcwx.data;

public class MyCostumeData {

    /**
     * The date is kept as text and never parsed here.
     */
    private String myCostumeDate;
    private String myCostumeContent;

    public String getMyCostumeDate() {
        return myCostumeDate;
    }

    public void setMyCostumeDate(String myCostumeDate) {
        this.myCostumeDate = myCostumeDate;
    }

    public String getMyCostumeContent() {
        return myCostumeContent;
    }

    public void setMyCostumeContent(String myCostumeContent) {
        this.myCostumeContent = myCostumeContent;
    }
}
