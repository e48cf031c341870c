/*
 * List item that holds other JCD items in its periods list, annotated with item_jcd_1200. The list
 * reference is stored exactly as passed in, and it stays null after the no-argument constructor
 * until setPeriods is called.
 */
package com.drarorel.reader.bean.JCD;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import java.util.List;

@ItemLayout(R.layout.item_jcd_1200)
public class JCD1200 extends JCD0000 {

    private List<JCD0000> periods;

    public List<JCD0000> getPeriods() {
        return periods;
    }

    public void setPeriods(List<JCD0000> periods) {
        this.periods = periods;
    }

    public JCD1200(List<JCD0000> periods) {
        this.periods = periods;
    }

    public JCD1200() {
    }

}
