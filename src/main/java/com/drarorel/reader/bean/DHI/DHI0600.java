package com.drarorel.reader.bean.DHI;

import com.alibaba.fastjson.annotation.JSONField;
import com.drarorel.reader.R;

import annotation.ItemLayout;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * A reference book shown with its cover on the dictionary home (DHI0700.toDHI0600 makes one).
 * Like DHI0700, the setter of id is spelled setID and each setter takes either key spelling.
 */
@Getter
@ToString
@NoArgsConstructor
@ItemLayout(R.layout.item_dhi_0600)
public class DHI0600 extends DHI0000 {
    private String id;
    private String name;
    private String author;
    private String summary;

    @JSONField(alternateNames = {"BOOK_ID", "id"})
    public void setID(String id) {
        this.id = id;
    }

    @JSONField(alternateNames = {"TITLE_PROPER", "name"})
    public void setName(String name) {
        this.name = name;
    }

    @JSONField(alternateNames = {"AUTHOR", "author"})
    public void setAuthor(String author) {
        this.author = author;
    }

    @JSONField(alternateNames = {"SUMMARY", "summary"})
    public void setSummary(String summary) {
        this.summary = summary;
    }
}
