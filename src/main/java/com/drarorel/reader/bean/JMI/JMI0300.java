/*
 * A list item drawn with the item_jmi_0300 layout that carries a single Sort string, set by the
 * constructor or by setSort and printed by toString.
 */
package com.drarorel.reader.bean.JMI;

import util.StringUtil;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_jmi_0300)
public class JMI0300 extends JMI0000 {
    /**
     * Null when the no-argument constructor is used, until setSort is called.
     */
    private String Sort;

    public JMI0300() {
    }

    public String getSort() {
        return Sort;
    }

    public void setSort(String sort) {
        Sort = sort;
    }

    @Override
    public String toString() {
        return StringUtil.newBuilder("JMI0300(Sort=")
                .append(this.getSort())
                .append(")").toString();
    }

    public JMI0300(String sort) {
        this.Sort = sort;
    }
}
