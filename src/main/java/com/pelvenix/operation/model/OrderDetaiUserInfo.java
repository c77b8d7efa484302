package com.pelvenix.operation.model;

/**
 * The service provider who received an order, read from the receive detail (every value is text).
 */
public class OrderDetaiUserInfo {

    private String userId;
    private String latitude;
    private String longitude;
    private String phone;
    private String officeName;
    private String operationNum;
    /** Km from the order's plant. */
    private String distance;
    private String loginName;
    /** Out of 10. */
    private String synthesizeScore;
    private String photo;

    public String getUserId() {
        return userId;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPhone() {
        return phone;
    }

    public String getOfficeName() {
        return officeName;
    }

    public String getOperationNum() {
        return operationNum;
    }

    public String getDistance() {
        return distance;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getSynthesizeScore() {
        return synthesizeScore;
    }

    public String getPhoto() {
        return photo;
    }
}
