/*
 * Plain holder for one enterprise entry: an int image value, a name and a detail text, each with a
 * getter and setter.
 */
package com.garteno.qcwx.data;

public class EnterpriseInquiryData {

    /**
     * Stored as an int rather than a path; no setter here checks any value.
     */
    private int  enterpriseImage;
    private String enterpriseName;
    private String enterpriseDetail;

    public int getEnterpriseImage() {
        return enterpriseImage;
    }

    public void setEnterpriseImage(int enterpriseImage) {
        this.enterpriseImage = enterpriseImage;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getEnterpriseDetail() {
        return enterpriseDetail;
    }

    public void setEnterpriseDetail(String enterpriseDetail) {
        this.enterpriseDetail = enterpriseDetail;
    }

}
