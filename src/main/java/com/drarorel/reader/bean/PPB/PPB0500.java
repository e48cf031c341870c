/*
 * List item carrying a single sort flag, true until setSort(false) is called.
 */
package com.drarorel.reader.bean.PPB;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_ppb_0500)
public class PPB0500 extends PPB0000 {
    private boolean sort = true;

    public boolean isSort() {
        return sort;
    }

    public void setSort(boolean sort) {
        this.sort = sort;
    }
}
