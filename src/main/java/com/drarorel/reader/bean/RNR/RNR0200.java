/*
 * Holds one record that adds a category, three int counters, a cover picture and a noteList string
 * to the fields RNR0100 has, bound to the item_rnr_0200 layout. It converts into two other beans:
 * toNDL0300 copies the descriptive fields into a new NDL0200, and toRNC0000 builds an RNC0100
 * whose androidcount is taken from sumCount. Each conversion creates a new object per call and
 * leaves this record unchanged, so the result can be edited without touching the source.
 */
package com.drarorel.reader.bean.RNR;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.NDL.NDL0200;
import com.drarorel.reader.bean.RNC.RNC0000;
import com.drarorel.reader.bean.RNC.RNC0100;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_rnr_0200)
public class RNR0200 extends RNR0000 {

    /**
     * username : 用户名
     * cate : 学科分类
     * author : 作者
     * comment : 评论
     * os : 操作系统
     * createtime : 创建时间
     * source : 来源
     * coverpic : 封面图片
     */

    private String appid;
    private String username;
    private String uuid;
    private String code;
    private int type;
    /**
     * Copied by both conversions: into NDL0200 by toNDL0300 and into RNC0000 by toRNC0000.
     */
    private String cate;
    private String filename;
    private String chapter;
    private String author;
    private String comment;
    private String mark;
    private String os;
    private String other;
    private String createtime;
    private String source;
    private int count;
    /**
     * toRNC0000 puts this counter into androidcount; count and searchCount are not used for that.
     */
    private int sumCount;
    private int searchCount;
    private String coverpic;
    /**
     * Kept as one String; nothing in this class splits or parses it.
     */
    private String noteList;

    /**
     * Leaves the Strings null and the four ints (type and the three counters) at 0, for
     * setter-based filling.
     */
    public RNR0200() {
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

    public String getCate() {
        return this.cate;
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

    public int getCount() {
        return this.count;
    }

    public int getSumCount() {
        return this.sumCount;
    }

    public int getSearchCount() {
        return this.searchCount;
    }

    public String getCoverpic() {
        return this.coverpic;
    }

    public String getNoteList() {
        return this.noteList;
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

    public void setCate(String cate) {
        this.cate = cate;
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

    public void setCount(int count) {
        this.count = count;
    }

    public void setSumCount(int sumCount) {
        this.sumCount = sumCount;
    }

    public void setSearchCount(int searchCount) {
        this.searchCount = searchCount;
    }

    public void setCoverpic(String coverpic) {
        this.coverpic = coverpic;
    }

    public void setNoteList(String noteList) {
        this.noteList = noteList;
    }

    /**
     * Takes twenty values in field declaration order. Swapping two adjacent String arguments, or
     * two of the adjacent int counters, still compiles, so the argument order has to be checked by
     * hand.
     */
    @SuppressWarnings("all")
    public RNR0200(String appid, String username, String uuid, String code, int type, String cate,
                   String filename, String chapter, String author, String comment, String mark,
                   String os, String other, String createtime, String source, int count,
                   int sumCount, int searchCount, String coverpic, String noteList) {
        super();
        this.appid = appid;
        this.username = username;
        this.uuid = uuid;
        this.code = code;
        this.type = type;
        this.cate = cate;
        this.filename = filename;
        this.chapter = chapter;
        this.author = author;
        this.comment = comment;
        this.mark = mark;
        this.os = os;
        this.other = other;
        this.createtime = createtime;
        this.source = source;
        this.count = count;
        this.sumCount = sumCount;
        this.searchCount = searchCount;
        this.coverpic = coverpic;
        this.noteList = noteList;
    }

    /**
     * Copies fifteen fields into a new NDL0200, including cate, which the RNR0100 version cannot
     * set. count, sumCount, searchCount, coverpic and noteList are not part of the result.
     */
    public NDL0200 toNDL0300() {
        NDL0200 ndl0300 = new NDL0200();
        ndl0300.setAppid(appid);
        ndl0300.setUsername(username);
        ndl0300.setUuid(uuid);
        ndl0300.setCode(code);
        ndl0300.setType(type);
        ndl0300.setCate(cate);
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

    /**
     * Creates an RNC0100 but returns it typed as RNC0000, so the caller gets the item_rnc_0100
     * layout variant. sumCount is placed in androidcount. For example, a record with sumCount 12
     * yields androidcount 12, and that becomes num 12 after RNC0000.toNDL0100. This class has no
     * matching fields for ioscount and updatetime, so they keep whatever RNC0000 starts with.
     * uuid, chapter, author, comment, mark, source and createtime are dropped.
     */
    public RNC0000 toRNC0000() {
        RNC0000 rnc0000 = new RNC0100();
        rnc0000.setAppid(appid);
        rnc0000.setUsername(username);
        rnc0000.setCoverpic(coverpic);
        rnc0000.setCode(code);
        rnc0000.setType(type);
        rnc0000.setCate(cate);
        rnc0000.setFilename(filename);
        rnc0000.setOs(os);
        rnc0000.setAndroidcount(sumCount);
        rnc0000.setOther(other);
        return rnc0000;
    }
}
