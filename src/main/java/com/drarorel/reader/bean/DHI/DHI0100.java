/*
 * Item bean annotated with layout item_dhi_0100 that carries a bind flag and a list of DHI0101
 * entries. The fields are filled either by the two-argument constructor or by the setters after
 * the no-argument one, and the list is stored as given.
 */
package com.drarorel.reader.bean.DHI;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import java.util.List;

@ItemLayout(R.layout.item_dhi_0100)
public class DHI0100 extends DHI0000 {
    private boolean isBind;
    private List<DHI0101> Data;

    public boolean isBind() {
        return this.isBind;
    }

    public List<DHI0101> getData() {
        return this.Data;
    }

    public void setBind(boolean isBind) {
        this.isBind = isBind;
    }

    public void setData(List<DHI0101> list) {
        this.Data = list;
    }

    @Override
    public String toString() {
        // The list prints through its own toString, so an unset list shows as null.
        return "DHI0100(isBind=" + isBind() + ", Data=" + getData() + ")";
    }

    public DHI0100() {
    }

    public DHI0100(boolean isBind, List<DHI0101> list) {
        this.isBind = isBind;
        this.Data = list;
    }
}
