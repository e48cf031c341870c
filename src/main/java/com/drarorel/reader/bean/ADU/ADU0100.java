/*
 * List item bound to the item_adu_0100 layout that holds one audio entry: sid, book code and name,
 * voice code, sort key and name, play path, free flag and size. Unlike ADP0100 it has no add time,
 * uses all-lowercase accessor names and defines no equals or hashCode of its own. isEmpty reports
 * whether any of five key strings is missing.
 */
package com.drarorel.reader.bean.ADU;

import android.text.TextUtils;

import com.drarorel.reader.R;

import model.ListItem;

import annotation.ItemLayout;

/**
 * @desc ：音频信息
 */
@ItemLayout(R.layout.item_adu_0100)
public class ADU0100 extends ListItem {

    /**
     * Set only through the full constructor and setSid and printed by toString; isEmpty ignores
     * it.
     */
    private int sid;
    /* 图书编号 */
    private String bookcode;
    /* 图书名称 */
    private String bookname;
    /* 音频编号 */
    private String voicecode;
    /* 音频序号 */
    private String voicesort;
    /* 音频名称 */
    private String voicename;
    /* 播放路径 */
    private String playurl;
    /* 是否免费 */
    private int isfree;
    /* 音频大小 */
    private int voicesize;

    /**
     * Leaves every String null and every int 0, so isEmpty returns true until the checked strings
     * are set.
     */
    public ADU0100() {
    }

    public ADU0100(int sid, String bookcode, String bookname, String voicecode, String voicesort, String voicename, String playurl, int isfree, int voicesize) {
        this.sid = sid;
        this.bookcode = bookcode;
        this.bookname = bookname;
        this.voicecode = voicecode;
        this.voicesort = voicesort;
        this.voicename = voicename;
        this.playurl = playurl;
        this.isfree = isfree;
        this.voicesize = voicesize;
    }

    public String getBookcode() {
        return bookcode;
    }

    public String getBookname() {
        return bookname;
    }

    public int getIsfree() {
        return isfree;
    }

    public String getPlayurl() {
        return playurl;
    }

    public int getSid() {
        return sid;
    }

    public String getVoicecode() {
        return voicecode;
    }

    public String getVoicename() {
        return voicename;
    }

    public int getVoicesize() {
        return voicesize;
    }

    public String getVoicesort() {
        return voicesort;
    }

    public void setBookcode(String bookcode) {
        this.bookcode = bookcode;
    }

    public void setBookname(String bookname) {
        this.bookname = bookname;
    }

    public void setIsfree(int isfree) {
        this.isfree = isfree;
    }

    public void setPlayurl(String playurl) {
        this.playurl = playurl;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setVoicecode(String voicecode) {
        this.voicecode = voicecode;
    }

    public void setVoicename(String voicename) {
        this.voicename = voicename;
    }

    public void setVoicesize(int voicesize) {
        this.voicesize = voicesize;
    }

    public void setVoicesort(String voicesort) {
        this.voicesort = voicesort;
    }

    /**
     * TextUtils.isEmpty counts both null and "" as empty, so one missing value among book code,
     * book name, voice code, voice name and play URL makes the result true. For example, all five
     * set but playurl "" gives true. voicesort, sid, isfree and voicesize are not checked.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(getBookcode()) ||
                TextUtils.isEmpty(getBookname()) ||
                TextUtils.isEmpty(getVoicecode()) ||
                TextUtils.isEmpty(getVoicename()) ||
                TextUtils.isEmpty(getPlayurl());
    }

    /**
     * Builds the text from the fields directly, with null strings shown as "null".
     */
    @Override
    public String toString() {
        return "ADU0100(" +
                "sid=" + sid +
                ", bookcode=" + bookcode +
                ", bookname=" + bookname +
                ", voicecode=" + voicecode +
                ", voicesort=" + voicesort +
                ", voicename=" + voicename +
                ", playurl=" + playurl +
                ", isfree=" + isfree +
                ", voicesize=" + voicesize +
                ")";
    }
}
