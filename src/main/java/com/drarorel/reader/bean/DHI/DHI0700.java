/*
 * Item bean for layout item_dhi_0700. Its setters declare fastjson alternate names, so an
 * upper-case key such as BOOK_ID or TITLE_PROPER and its lower-case counterpart fill the same
 * field. Lombok supplies getters, toString and constructors but no setters, so the five
 * hand-written setters are the only way to change a field after construction.
 */
package com.drarorel.reader.bean.DHI;

import com.alibaba.fastjson.annotation.JSONField;
import com.drarorel.reader.R;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@AllArgsConstructor
@Getter
@ToString
@NoArgsConstructor
@ItemLayout(R.layout.item_dhi_0700)
public class DHI0700 extends DHI0000 {
    /**
     * Field order sets the all-args constructor order: id, vol, name, author, summary.
     */
    private String id;
    private String vol;
    private String name;
    private String author;
    private String summary;

    @JSONField(alternateNames = {"BOOK_ID", "id"})
    public void setID(String id) {
        this.id = id;
    }

    @JSONField(alternateNames = {"TITLE_VOL", "vol"})
    public void setVol(String vol) {
        this.vol = vol;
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

    /**
     * Builds a new DHI0600 and copies id, name, author and summary into it through its setters.
     * vol is not carried over.
     */
    public DHI0600 toDHI0600() {
        DHI0600 bean = new DHI0600();

        bean.setID(this.id);
        bean.setName(this.name);
        bean.setAuthor(this.author);
        bean.setSummary(this.summary);

        return bean;
    }
}
