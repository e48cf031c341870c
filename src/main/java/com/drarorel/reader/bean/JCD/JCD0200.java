package com.drarorel.reader.bean.JCD;

import com.drarorel.reader.R;

import annotation.ItemLayout;

/**
 * A column heading in an issue's contents: the level name shown above its articles.
 */
@ItemLayout(R.layout.item_jcd_0200)
public class JCD0200 extends JCD0000 {

    private String title;

    public JCD0200(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
