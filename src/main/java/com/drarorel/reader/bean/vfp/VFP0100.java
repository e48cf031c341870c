package com.drarorel.reader.bean.vfp;

import com.drarorel.reader.R;

import annotation.ItemLayout;

/**
 * The day heading above the log entries of that day, e.g. "2024-03-01".
 */
@ItemLayout(R.layout.item_vfp_0100)
public class VFP0100 extends VFP0000 {
    private String time;

    public VFP0100(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
