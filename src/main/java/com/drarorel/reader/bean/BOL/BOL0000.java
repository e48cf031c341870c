/*
 * Holds the details of a user signed in on this device as plain string fields with getters and
 * setters, plus one clickable flag. The class has no logic, so whatever is set is returned
 * unchanged.
 */
package com.drarorel.reader.bean.BOL;

/**
 * 在本机上登录用户的信息
 */

public class BOL0000 {

    /**
     * 用户名
     */
    private String username;

    /**
     * 用户名称
     */
    private String drivername;

    /**
     * 用户所属机构
     */
    private String parentname;

    /**
     * authTime, like lastLoginTime, is stored as an unparsed string, so any format check or
     * comparison falls to the caller.
     */
    private String authTime;

    /**
     * 用户登录方式
     */
    private String driver;

    /**
     * 上一次登录时间
     */
    private String lastLoginTime;


    /**
     * 用户所属机构名称
     */
    private String parenttitle;

    /**
     * 是否可以点击
     */
    private boolean isClickable;


    /**
     * Each getter returns null until its setter has run, because no constructor fills the fields;
     * isClickable likewise starts false.
     */
    public String getAuthTime() {
        return authTime;
    }

    public String getDriver() {
        return driver;
    }

    public String getDrivername() {
        return drivername;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public String getParentname() {
        return parentname;
    }

    public String getParenttitle() {
        return parenttitle;
    }

    public String getUsername() {
        return username;
    }

    public boolean isClickable() {
        return isClickable;
    }

    public void setAuthTime(String authTime) {
        this.authTime = authTime;
    }

    public void setClickable(boolean clickable) {
        isClickable = clickable;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public void setDrivername(String drivername) {
        this.drivername = drivername;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setParentname(String parentname) {
        this.parentname = parentname;
    }

    public void setParenttitle(String parenttitle) {
        this.parenttitle = parenttitle;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
