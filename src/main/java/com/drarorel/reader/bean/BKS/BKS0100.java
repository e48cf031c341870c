/*
 * Models a bookshelf entry from the public library, adding book details to the BKS0000 fields and
 * naming its row layout item_bks_0100 through the ItemLayout annotation. Its own dates are strings
 * kept apart from the inherited long timestamps, and nothing here converts between the two.
 */
package com.drarorel.reader.bean.BKS;

import com.drarorel.reader.R;

import annotation.ItemLayout;

/**
 * 书架公开书库
 */

@ItemLayout(R.layout.item_bks_0100)
public class BKS0100 extends BKS0000 {
    /**
     * addtime : 添加时间
     * author : 图书作者
     * coverpic : 图书封面
     * isdel : 是否被删除
     * isinrecycle : 是否为回收站内图书
     * orgid : 所属机构
     * period : 图书分册信息
     * title : 图书标题
     * typeid : 图书类型
     * updatetime : 更新时间
     * username : 用户名
     * year : 图书年信息
     */

    private String addtime;
    /**
     * author, period and year are typed Object, so any value may be stored in them, and callers
     * must check the runtime type before casting.
     */
    private Object author;
    private String coverpic;
    /**
     * isdel and isinrecycle are int flags that start at 0; this class only stores them and gives
     * no meaning to any value.
     */
    private int isdel;
    private int isinrecycle;
    private String orgid;
    private Object period;
    private String title;
    private int typeid;
    /**
     * updatetime and addtime are kept as raw strings with no parsing or format check, so their
     * format is whatever the setter received.
     */
    private String updatetime;
    private String username;
    private Object year;

    public String getAddtime() {
        return addtime;
    }

    public Object getAuthor() {
        return author;
    }

    public String getCoverpic() {
        return coverpic;
    }

    public int getIsdel() {
        return isdel;
    }

    public int getIsinrecycle() {
        return isinrecycle;
    }

    public String getOrgid() {
        return orgid;
    }

    public Object getPeriod() {
        return period;
    }

    public String getTitle() {
        return title;
    }

    public int getTypeid() {
        return typeid;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public String getUsername() {
        return username;
    }

    public Object getYear() {
        return year;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setAuthor(Object author) {
        this.author = author;
    }

    public void setCoverpic(String coverpic) {
        this.coverpic = coverpic;
    }

    public void setIsdel(int isdel) {
        this.isdel = isdel;
    }

    public void setIsinrecycle(int isinrecycle) {
        this.isinrecycle = isinrecycle;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public void setPeriod(Object period) {
        this.period = period;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setYear(Object year) {
        this.year = year;
    }
}
