package com.pelvenix.operation.model;

/**
 * The signed-in user, as the sign-in stores it (JSON, field names = keys).
 */
public class User {

    private String userUid;
    private String token;
    private double latitude;
    private double longitude;
    /** 0: ordering is locked. */
    private int ifCanOrder;
    /** 0: the deposit is not paid. */
    private int ifPayDeposit;

    public String getUserUid() {
        return userUid;
    }

    public String getToken() {
        return token;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getIfCanOrder() {
        return ifCanOrder;
    }

    public int getIfPayDeposit() {
        return ifPayDeposit;
    }
}
