package com.drarorel.reader.bean.JCD;

import com.drarorel.reader.R;

import annotation.ItemLayout;

/**
 * A section heading with a "more" text at its end. Type 2 (related journals) opens the more list
 * of the journal named by code and name; type 1 (past issues) opens nothing.
 */
@ItemLayout(R.layout.item_jcd_0500)
public class JCD0500 extends JCD0000 {

    private String title;

    private String subtitle;

    private String code;

    private String name;

    private int type;

    public JCD0500(String title, String subtitle, String code, String name, int type) {
        this.title = title;
        this.subtitle = subtitle;
        this.code = code;
        this.name = name;
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
