/*
 * Plain holder for an alias, a list of typical values and a summary, set by setters or the
 * three-argument constructor. Unlike TST0001 it does not implement Serializable.
 */
package com.drarorel.reader.bean.TST;

import util.StringUtil;

import java.util.List;

public class TST0002 {
    private String alias; //单位典型属性别名
    private List<String> typical; //单位典型属性值
    private String summary; // 介绍摘要

    public TST0002() {
        super();
    }

    public String getAlias() {
        return this.alias;
    }

    public String getSummary() {
        return this.summary;
    }

    public List<String> getTypical() {
        return this.typical;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list, or to the one
     * getTypical returns, show up in this object.
     */
    public void setTypical(List<String> typical) {
        this.typical = typical;
    }

    public String toString() {
        return StringUtil.newBuilder("TST0002(alias=").append(this.getAlias()).append(", typical=").append(this.getTypical()).append(", summary=").append(this.getSummary()).append(")").toString();
    }

    public TST0002(String alias, List<String> typical, String summary) {
        super();
        this.alias = alias;
        this.typical = typical;
        this.summary = summary;
    }
}
