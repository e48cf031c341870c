/*
 * Holds one record with user, cover picture, code, type, category, file name, per-platform counts
 * and update time, read and written only through plain accessors. toNDL0100 copies part of these
 * fields into a new NDL0100. RNC0100 and RNC0200 extend it without adding fields and differ only
 * in the layout resource they carry.
 */
package com.drarorel.reader.bean.RNC;

import com.drarorel.reader.bean.NDL.NDL0100;

import model.ListItem;

import java.util.Date;

/**
 * Carries no layout annotation of its own; RNC0100 and RNC0200 each add one, and toRNC0000 in
 * RNR0200 creates an RNC0100 typed as this class.
 */
public class RNC0000 extends ListItem {

    /**
     * username : 登录用户名
     * coverpic : 封面图片
     * type : 类型
     * cate : 学科分类
     * os : 操作系统
     * updatetime : 更新时间
     */

    private String appid;
    private String username;
    private String coverpic;
    private String code;
    private int type;
    private String cate;
    private String filename;
    private String os;
    /**
     * Kept apart from ioscount; only this counter reaches NDL0100, as its num.
     */
    private int androidcount;
    private int ioscount;
    private String other;
    /**
     * A java.util.Date here, while RNR0100 and RNR0200 keep their times as Strings; toNDL0100 does
     * not carry it over.
     */
    private Date updatetime;

    public String getAppid() {
        return this.appid;
    }

    public String getUsername() {
        return this.username;
    }

    public String getCoverpic() {
        return this.coverpic;
    }

    public String getCode() {
        return this.code;
    }

    public int getType() {
        return this.type;
    }

    public String getCate() {
        return this.cate;
    }

    public String getFilename() {
        return this.filename;
    }

    public String getOs() {
        return this.os;
    }

    public int getAndroidcount() {
        return this.androidcount;
    }

    public int getIoscount() {
        return this.ioscount;
    }

    public String getOther() {
        return this.other;
    }

    public Date getUpdatetime() {
        return this.updatetime;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setCoverpic(String coverpic) {
        this.coverpic = coverpic;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCate(String cate) {
        this.cate = cate;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setAndroidcount(int androidcount) {
        this.androidcount = androidcount;
    }

    public void setIoscount(int ioscount) {
        this.ioscount = ioscount;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setUpdatetime(Date updatetime) {
        this.updatetime = updatetime;
    }

    /**
     * Builds a new NDL0100 on each call and renames on the way: filename becomes name, cate
     * becomes subCategory and androidcount becomes num. appid, username, os, ioscount, other and
     * updatetime are not copied. Nulls are handed to the setters as they are, so a record with no
     * filename gives a null name.
     */
    public NDL0100 toNDL0100() {
        NDL0100 ndl0100 = new NDL0100();
        ndl0100.setType(type);
        ndl0100.setCode(code);
        ndl0100.setName(filename);
        ndl0100.setSubCategory(cate);
        ndl0100.setNum(androidcount);
        ndl0100.setCoverPic(coverpic);
        return ndl0100;
    }
}
