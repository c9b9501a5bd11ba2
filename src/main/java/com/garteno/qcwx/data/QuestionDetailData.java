/*
 * Plain holder for one row of a question's detail list; every field is a String filled through its
 * setter. id and isAnswered have setters here but no getters, so only type, head image, name,
 * content and time can be read back.
 */
package com.garteno.qcwx.data;

/**
 * One row of a question's detail list: type "0" is the question, type "1" the expert's answer.
 */
public class QuestionDetailData {

    private String type;
    private String headImageUri;
    private String name;
    private String content;
    private String time;
    private String id;
    private String isAnswered;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHeadImageUri() {
        return headImageUri;
    }

    public void setHeadImageUri(String headImageUri) {
        this.headImageUri = headImageUri;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAnswered(String isAnswered) {
        this.isAnswered = isAnswered;
    }
}
