/*
 * Item bean for layout item_dhi_1000 that wraps a list of DHI1001 entries, set by the constructor
 * or the setter. toString prints the list through its own toString and shows null when the list is
 * unset.
 */
package com.drarorel.reader.bean.DHI;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import java.util.List;

@ItemLayout(R.layout.item_dhi_1000)
public class DHI1000 extends DHI0000 {
    private List<DHI1001> data;

    public List<DHI1001> getData() {
        return this.data;
    }

    public void setData(List<DHI1001> list) {
        this.data = list;
    }

    @Override
    public String toString() {
        return "DHI1000(data=" + getData() + ")";
    }

    public DHI1000(List<DHI1001> list) {
        this.data = list;
    }

    public DHI1000() {
    }
}
