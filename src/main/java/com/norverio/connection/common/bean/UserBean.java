package com.norverio.connection.common.bean;

/**
 * The signed-in user: the id and token the cloud requests carry.
 */
public class UserBean {

    private String userUid;
    private String token;

    public UserBean(String userUid, String token) {
        this.userUid = userUid;
        this.token = token;
    }

    public String getUserUid() {
        return userUid;
    }

    public String getToken() {
        return token;
    }
}
