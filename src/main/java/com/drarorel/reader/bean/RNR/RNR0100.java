/*
 * Holds one record with user, uuid, code, type, file, chapter, author, comment, mark, platform,
 * source and creation time, bound to the item_rnr_0100 layout. It is filled either field by field
 * through setters after the no-argument constructor, or all at once through the full constructor.
 * toNDL0300 then copies every field into a new NDL0200. No field is checked anywhere, so nulls and
 * empty strings pass through unchanged.
 */
package com.drarorel.reader.bean.RNR;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.NDL.NDL0200;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_rnr_0100)
public class RNR0100 extends RNR0000 {

    /**
     * username : 用户名
     * filename : 文件名
     * author : 作者
     * comment : 评论
     * os : 操作系统
     * createtime : 创建时间
     * source : 来源
     */

    private String appid;
    private String username;
    private String uuid;
    private String code;
    /**
     * The only int field; every other field is a String, so it reads as 0 rather than null when
     * unset.
     */
    private int type;
    private String filename;
    private String chapter;
    private String author;
    private String comment;
    private String mark;
    private String os;
    private String other;
    /**
     * A String rather than a Date, so it is copied into NDL0200 as text with no parsing or format
     * check.
     */
    private String createtime;
    private String source;

    /**
     * Leaves every String null and type at 0, for callers that fill the record through setters.
     */
    public RNR0100() {
    }

    public String getAppid() {
        return this.appid;
    }

    public String getUsername() {
        return this.username;
    }

    public String getUuid() {
        return this.uuid;
    }

    public String getCode() {
        return this.code;
    }

    public int getType() {
        return this.type;
    }

    public String getFilename() {
        return this.filename;
    }

    public String getChapter() {
        return this.chapter;
    }

    public String getAuthor() {
        return this.author;
    }

    public String getComment() {
        return this.comment;
    }

    public String getMark() {
        return this.mark;
    }

    public String getOs() {
        return this.os;
    }

    public String getOther() {
        return this.other;
    }

    public String getCreatetime() {
        return this.createtime;
    }

    public String getSource() {
        return this.source;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Assigns fourteen values in field declaration order. All but type are Strings, so swapping
     * two adjacent String arguments still compiles and the order has to be matched by hand.
     */
    @SuppressWarnings("all")
    public RNR0100(String appid, String username, String uuid, String code, int type,
                   String filename, String chapter, String author, String comment, String mark,
                   String os, String other, String createtime, String source) {
        super();
        this.appid = appid;
        this.username = username;
        this.uuid = uuid;
        this.code = code;
        this.type = type;
        this.filename = filename;
        this.chapter = chapter;
        this.author = author;
        this.comment = comment;
        this.mark = mark;
        this.os = os;
        this.other = other;
        this.createtime = createtime;
        this.source = source;
    }

    /**
     * Returns a new NDL0200 on every call and copies all fourteen fields one to one under the same
     * names. This class has no cate, so that setter is never called here, unlike the version in
     * RNR0200. The result shares the same String references, which is harmless because Strings are
     * immutable.
     */
    public NDL0200 toNDL0300() {
        NDL0200 ndl0300 = new NDL0200();
        ndl0300.setAppid(appid);
        ndl0300.setUsername(username);
        ndl0300.setUuid(uuid);
        ndl0300.setCode(code);
        ndl0300.setType(type);
        ndl0300.setAuthor(author);
        ndl0300.setSource(source);
        ndl0300.setComment(comment);
        ndl0300.setMark(mark);
        ndl0300.setOs(os);
        ndl0300.setOther(other);
        ndl0300.setChapter(chapter);
        ndl0300.setFilename(filename);
        ndl0300.setCreatetime(createtime);
        return ndl0300;
    }
}
