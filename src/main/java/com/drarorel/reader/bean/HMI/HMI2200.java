/*
 * Wraps a list of HMI2201 entries for one item tagged with the item_hmi_2200 layout.
 */
package com.drarorel.reader.bean.HMI;

import util.StringUtil;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import java.util.List;

@ItemLayout(R.layout.item_hmi_2200)
public class HMI2200 extends HMI0000 {

    private List<HMI2201> data;

    public List<HMI2201> getData() {
        return data;
    }

    /**
     * Stores the given list itself rather than a copy, so later changes to that list show through
     * getData and toString.
     */
    public void setData(List<HMI2201> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return StringUtil.newBuilder("HMI2200(data=").append(getData())
                .append(")")
                .toString();
    }

    public HMI2200(List<HMI2201> data) {
        this.data = data;
    }

    public HMI2200() {
    }
}
