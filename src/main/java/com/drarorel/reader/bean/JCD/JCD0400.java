package com.drarorel.reader.bean.JCD;

import com.drarorel.reader.R;

import annotation.ItemLayout;

/**
 * A clickable footer row. Type 1 shows all past issues, type 2 opens the journal home.
 */
@ItemLayout(R.layout.item_jcd_0400)
public class JCD0400 extends JCD0000 {

    private String title;

    private int type;

    public JCD0400(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
