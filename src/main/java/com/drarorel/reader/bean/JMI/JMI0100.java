/*
 * A list item drawn with the item_jmi_0100 layout that holds a bind flag and a list of JMI0101
 * entries. Both values can be set through the two-argument constructor or through the setters.
 * toString prints the flag and then the list.
 */
package com.drarorel.reader.bean.JMI;

import util.StringUtil;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import java.util.List;

@ItemLayout(R.layout.item_jmi_0100)
public class JMI0100 extends JMI0000 {
    private boolean isBind;
    /**
     * Stays null until setData or the two-argument constructor sets it.
     */
    private List<JMI0101> Data;

    public JMI0100() {
    }

    public List<JMI0101> getData() {
        return Data;
    }

    public boolean isBind() {
        return isBind;
    }

    public void setBind(boolean bind) {
        isBind = bind;
    }

    public void setData(List<JMI0101> data) {
        Data = data;
    }

    @Override
    public String toString() {
        return StringUtil.newBuilder("JMI0100(isBind=")
                .append(this.isBind())
                .append(", Data=").append(this.getData())
                .append(")").toString();
    }

    public JMI0100(boolean isBind, List<JMI0101> data) {
        this.isBind = isBind;
        this.Data = data;
    }
}
