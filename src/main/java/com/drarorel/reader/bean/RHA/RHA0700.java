package com.drarorel.reader.bean.RHA;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import java.util.List;

/**
 * A horizontal strip of BookBean entries. data stays null until its setter runs.
 */
@ItemLayout(R.layout.item_rha_0700)
public class RHA0700 extends RHA0000 {

    private List<BookBean> data;

    public List<BookBean> getData() {
        return data;
    }

    public void setData(List<BookBean> data) {
        this.data = data;
    }
}
