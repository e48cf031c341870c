/*
 * List item whose title is set once in the constructor and only read afterwards, annotated with
 * the item_jcd_0100 layout.
 */
package com.drarorel.reader.bean.JCD;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_jcd_0100)
public class JCD0100 extends JCD0000 {
    private String title;

    public JCD0100(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
