/*
 * Models a cloud bookshelf entry that can only be built by passing all five values, since its
 * single constructor takes them and there is no no-argument constructor; its row layout is
 * item_bks_0200.
 */
package com.drarorel.reader.bean.BKS;

import com.drarorel.reader.R;

import annotation.ItemLayout;

/**
 * 书架我的云书库
 */

@ItemLayout(R.layout.item_bks_0200)
public class BKS0200 extends BKS0000 {
    public BKS0200(long id, String name, String time, String format, String code) {
        this.id = id;
        this.name = name;
        this.time = time;
        this.format = format;
        this.code = code;
    }

    private String name;
    private String time;
    private String format; //扩展名
    /**
     * This private code hides the inherited public code, so the constructor and the overridden
     * getCode and setCode all use this field.
     */
    private String code;


    @Override
    public String getCode() {
        return code;
    }

    public String getFormat() {
        return format;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    @Override
    public void setCode(String code) {
        this.code = code;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
