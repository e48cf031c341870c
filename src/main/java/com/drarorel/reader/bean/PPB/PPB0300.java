/*
 * Groups a list of PPB0301 entries under one list item, with code, year and an open flag beside
 * it.
 */
package com.drarorel.reader.bean.PPB;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import java.util.List;

@ItemLayout(R.layout.item_ppb_0300)
public class PPB0300 extends PPB0000 {
    /**
     * Null until setData is called. setData stores the given list itself, so later changes to that
     * list show through getData.
     */
    private List<PPB0301> data;
    private String year;
    private String code;
    /**
     * Starts false, and only setOpen changes it.
     */
    private boolean open;

    public String getCode() {
        return code;
    }

    public List<PPB0301> getData() {
        return data;
    }

    public String getYear() {
        return year;
    }

    public boolean isOpen() {
        return open;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<PPB0301> data) {
        this.data = data;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
