/*
 * Holds four string values, UserName, DeviceSN, AccessToken and AccessSecret, as a mutable bean
 * filled either through the four-argument constructor or through the setters.
 */
package com.drarorel.union.pay.library.base;

/**
 * Secret
 * 密钥信息
 *
 */
public class Secret {

    private String UserName;
    private String DeviceSN;
    private String AccessToken;
    private String AccessSecret;

    /**
     * Leaves every field null, so each getter returns null until its matching setter runs.
     */
    public Secret() {
    }

    public Secret(String userName, String deviceSN, String accessToken, String accessSecret) {
        UserName = userName;
        DeviceSN = deviceSN;
        AccessToken = accessToken;
        AccessSecret = accessSecret;
    }

    public String getAccessSecret() {
        return AccessSecret;
    }

    public String getAccessToken() {
        return AccessToken;
    }

    public String getDeviceSN() {
        return DeviceSN;
    }

    public String getUserName() {
        return UserName;
    }

    public void setAccessSecret(String accessSecret) {
        AccessSecret = accessSecret;
    }

    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }

    public void setDeviceSN(String deviceSN) {
        DeviceSN = deviceSN;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    @Override
    public String toString() {
        // Reads each value through its getter, so a null field shows up as the text null.
        return "Secret(" +
                "UserName=" + getUserName() +
                ", DeviceSN=" + getDeviceSN() +
                ", AccessToken=" + getAccessToken() +
                ", AccessSecret=" + getAccessSecret() +
                ")";
    }
}
