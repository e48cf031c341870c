/*
 * Serializable bean for one category entry: its code, name, grade, theme, parent code, subclass
 * count, display value, book count and recommendation text. Values come in through the setters or
 * one of three constructors, and toString reads them back through the getters. Nothing here checks
 * or links the fields, so the parent code and the counts are kept only as given.
 */
package com.drarorel.reader.bean.TST;

import util.StringUtil;

import java.io.Serializable;

/**
 * Implementing Serializable means Java serialization writes every field, because none is marked
 * transient.
 */
public class TST0001 implements Serializable {
    private String CODE; //类别码
    private String NAME; //目录名称
    private int Grade; //级别
    private String Theme;//主题
    private String ParentCode; //上一级类别码
    private int SubclassCount; //子类数量
    /**
     * Held as an int rather than a boolean, and this class enforces no range on it.
     */
    private int IsDisplay;
    private int BookCount;
    private String RecommendInfo;

    public TST0001() {
        super();
    }

    public int getBookCount() {
        return this.BookCount;
    }

    public String getCODE() {
        return this.CODE;
    }

    public int getGrade() {
        return this.Grade;
    }

    public int getIsDisplay() {
        return this.IsDisplay;
    }

    public String getNAME() {
        return this.NAME;
    }

    public String getParentCode() {
        return this.ParentCode;
    }

    public String getRecommendInfo() {
        return this.RecommendInfo;
    }

    public int getSubclassCount() {
        return this.SubclassCount;
    }

    public String getTheme() {
        return this.Theme;
    }

    public void setBookCount(int BookCount) {
        this.BookCount = BookCount;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }

    public void setGrade(int Grade) {
        this.Grade = Grade;
    }

    public void setIsDisplay(int IsDisplay) {
        this.IsDisplay = IsDisplay;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public void setParentCode(String ParentCode) {
        this.ParentCode = ParentCode;
    }

    public void setRecommendInfo(String RecommendInfo) {
        this.RecommendInfo = RecommendInfo;
    }

    public void setSubclassCount(int SubclassCount) {
        this.SubclassCount = SubclassCount;
    }

    public void setTheme(String Theme) {
        this.Theme = Theme;
    }

    @Override
    public String toString() {
        // Lists all nine fields in declaration order, each read through its getter, so an override
        // of a getter also changes this output.
        return StringUtil.newBuilder("TST0001(CODE=").append(this.getCODE()).append(", NAME=").append(this.getNAME()).append(", Grade=").append(this.getGrade()).append(", Theme=").append(this.getTheme()).append(", ParentCode=").append(this.getParentCode()).append(", SubclassCount=").append(this.getSubclassCount()).append(", IsDisplay=").append(this.getIsDisplay()).append(", BookCount=").append(this.getBookCount()).append(", RecommendInfo=").append(this.getRecommendInfo()).append(")").toString();
    }

    /**
     * Assignment is purely positional, and Grade, SubclassCount, IsDisplay and BookCount are all
     * int parameters, so swapping two of them still compiles but stores the values in the wrong
     * fields.
     */
    public TST0001(String CODE, String NAME, int Grade, String Theme, String ParentCode, int SubclassCount, int IsDisplay, int BookCount, String RecommendInfo) {
        super();
        this.CODE = CODE;
        this.NAME = NAME;
        this.Grade = Grade;
        this.Theme = Theme;
        this.ParentCode = ParentCode;
        this.SubclassCount = SubclassCount;
        this.IsDisplay = IsDisplay;
        this.BookCount = BookCount;
        this.RecommendInfo = RecommendInfo;
    }

    /**
     * Only code and name are set: Grade, SubclassCount, IsDisplay and BookCount stay 0, and Theme,
     * ParentCode and RecommendInfo stay null.
     */
    public TST0001(String CODE, String NAME) {
        super();
        this.CODE = CODE;
        this.NAME = NAME;
    }

    /**
     * Like the two-argument form plus Grade; the other three ints stay 0 and the other strings
     * stay null.
     */
    public TST0001(String CODE, String NAME, int grade) {
        super();
        this.CODE = CODE;
        this.NAME = NAME;
        this.Grade = grade;
    }
}
