/*
 * Holds a user's account and login details as a Lombok data bean. Three extra constructors cover
 * different login paths and differ in the login mode they store and in which third-party fields
 * and recharge flag they fill. Fields a constructor does not set keep Java defaults: null, 0 or
 * false.
 */
package com.drarorel.reader.bean.ACT;

@lombok.NoArgsConstructor
@lombok.AllArgsConstructor
@lombok.Data
public class ACT0100 {
    private int UserID;
    private String UserName;
    private String PassWord;
    private String RealName;
    private String NickName;
    private String LoginUID;
    private String OpenId;
    private String LoginMode;
    private String ThirdOpenID;
    private String ThirdUnionID;
    private boolean RechargeAble;

    /**
     * Maps each login mode to the lowercase string stored in LoginMode; only CNKI is used by the
     * constructors here.
     */
    public enum Mode {
        CNKI("cnki"),
        QQ("qq"),
        SINA("sina"),
        WEIXIN("weixin"),
        NO_PASS("nopass");

        private String value;

        Mode(String name) {
            value = name;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Fixes LoginMode to "cnki" and blanks ThirdOpenID and NickName, while ThirdUnionID stays
     * null.
     */
    public ACT0100(String userName, String passWord, String realName,
                   String loginUID, String openId, int userId, boolean rechargeable) {
        this.UserName = userName;
        this.PassWord = passWord;
        this.RealName = realName;
        this.LoginUID = loginUID;
        this.OpenId = openId;
        this.UserID = userId;
        this.LoginMode = Mode.CNKI.getValue();
        this.ThirdOpenID = "";
        this.NickName = "";
        this.RechargeAble = rechargeable;
    }

    /**
     * Stores the mode string as given, without checking it against Mode; RechargeAble stays false
     * and ThirdUnionID null.
     */
    public ACT0100(String userName, String passWord, String realName,
                   String loginUID, String openId, int userId, String pLoginMode) {
        this.UserName = userName;
        this.PassWord = passWord;
        this.RealName = realName;
        this.LoginUID = loginUID;
        this.OpenId = openId;
        this.UserID = userId;
        this.LoginMode = pLoginMode;
        this.ThirdOpenID = "";
        this.NickName = "";
    }

    /**
     * Fills both third-party IDs from its arguments; only NickName is forced to an empty string.
     */
    public ACT0100(String userName, String passWord, String realName,
                   String loginUID, String openId, int userId, String pLoginMode, String thirdOpenID, String thirdUnionID, boolean rechargeable) {
        this.UserName = userName;
        this.PassWord = passWord;
        this.RealName = realName;
        this.LoginUID = loginUID;
        this.OpenId = openId;
        this.UserID = userId;
        this.LoginMode = pLoginMode;
        this.ThirdOpenID = thirdOpenID;
        this.ThirdUnionID = thirdUnionID;
        this.NickName = "";
        this.RechargeAble = rechargeable;
    }
}
