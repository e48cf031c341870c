/*
 * A list item drawn with the item_jmi_0600 layout that holds a Sort string. Its only constructor
 * takes that string, so every instance starts with a caller-supplied value.
 */
package com.drarorel.reader.bean.JMI;

import util.StringUtil;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_jmi_0600)
public class JMI0600 extends JMI0000 {
    private String Sort;

    /**
     * The argument is stored as given, so null is accepted.
     */
    public JMI0600(String sort) {
        this.Sort = sort;
    }

    public String getSort() {
        return Sort;
    }

    public void setSort(String sort) {
        Sort = sort;
    }

    @Override
    public String toString() {
        return StringUtil.newBuilder("JMI0600(Sort=")
                .append(this.getSort())
                .append(")").toString();
    }
}
