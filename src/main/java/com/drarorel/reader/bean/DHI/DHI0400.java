/*
 * Item bean annotated with layout item_dhi_0400 that holds a list of DHI0401 entries. The list is
 * set through the constructor or the setter and is kept as the same reference.
 */
package com.drarorel.reader.bean.DHI;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import java.util.List;

@ItemLayout(R.layout.item_dhi_0400)
public class DHI0400 extends DHI0000 {
    private List<DHI0401> data;

    public DHI0400(List<DHI0401> data) {
        this.data = data;
    }

    public DHI0400() {
    }

    public List<DHI0401> getData() {
        return data;
    }

    public void setData(List<DHI0401> data) {
        this.data = data;
    }
}
