/*
 * Holds the login credentials parsed from JSON: an access token, an access secret, a token type
 * and an expiry count. fastjson builds it through the no-argument constructor and fills it through
 * the setters, whose @JSONField names map snake_case keys such as access_token onto the fields.
 * The four-argument constructor builds one directly.
 */
package com.drarorel.reader.bean.AUT;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 授权
 */
public class AUT0100 {
    /**
    * 登录的
    * 密钥
    * */
    private String AccessSecret;
    /**
     * 登录的
     * token
     * */
    private String AccessToken;
    /**
     * 登录的类型
     * */
    private String TokenType;
    /**
     * 登录的过期时间
     * */
    private int ExpiresIn;

    public String getAccessSecret() {
        return AccessSecret;
    }

    public String getAccessToken() {
        return AccessToken;
    }

    public int getExpiresIn() {
        return ExpiresIn;
    }

    public String getTokenType() {
        return TokenType;
    }

    /**
     * The name sits on the setter, so it decides which JSON key feeds this field when fastjson
     * parses; the getters carry no name of their own.
     */
    @JSONField(name = "access_secret")
    public void setAccessSecret(String accessSecret) {
        AccessSecret = accessSecret;
    }

    @JSONField(name = "access_token")
    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }

    /**
     * If the JSON has no expires_in key, the setter is never called and the int keeps its default
     * of 0.
     */
    @JSONField(name = "expires_in")
    public void setExpiresIn(int expiresIn) {
        ExpiresIn = expiresIn;
    }

    @JSONField(name = "token_type")
    public void setTokenType(String tokenType) {
        TokenType = tokenType;
    }

    @Override
    public String toString() {
        return "AUT0100(" +
                "AccessToken=" + getAccessToken() +
                ", AccessSecret=" + getAccessSecret() +
                ", TokenType=" + getTokenType() +
                ", ExpiresIn=" + getExpiresIn() +
                ")";
    }

    public AUT0100() {
    }

    /**
     * Arguments run token first, then secret, which is not the field order; both are Strings, so
     * swapping them still compiles.
     */
    public AUT0100(String accessToken, String accessSecret, String tokenType, int expiresIn) {
        this.AccessToken = accessToken;
        this.AccessSecret = accessSecret;
        this.TokenType = tokenType;
        this.ExpiresIn = expiresIn;
    }
}
