/*
 * Plain holder for one offer entry: an int image, main and extra text, and begin and finish dates,
 * each with a getter and setter.
 */
package com.garteno.qcwx.data;

public class FavorableExerciseData {

    /**
     * Kept as an int and, like every field here, stored as given.
     */
    private int image;
    private String mainContent;
    private String additionContent;
    /**
     * Dates are plain strings; nothing here parses them or checks that begin comes before finish.
     */
    private String beginDate;
    private String finishDate;

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getMainContent() {
        return mainContent;
    }

    public void setMainContent(String mainContent) {
        this.mainContent = mainContent;
    }

    public String getAdditionContent() {
        return additionContent;
    }

    public void setAdditionContent(String additionContent) {
        this.additionContent = additionContent;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(String finishDate) {
        this.finishDate = finishDate;
    }
}
