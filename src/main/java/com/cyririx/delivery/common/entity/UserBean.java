/*
 * Read-only holder for the signed-in rider's profile, read through getters only. Every field stays
 * null unless the data that fills it carries that field, so callers check uid before using it.
 */
package com.cyririx.delivery.common.entity;

/**
 * The signed-in rider. uid names the session in every request.
 */
public class UserBean {
    private String uid;
    private String headUrl;
    private String mobile;
    private String userName;
    private String hospitalName;

    public String getUid() {
        return uid;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserName() {
        return userName;
    }

    public String getHospitalName() {
        return hospitalName;
    }
}
