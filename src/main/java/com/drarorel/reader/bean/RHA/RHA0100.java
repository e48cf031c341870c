/*
 * Shares no type with BookBean even though the five fields match, so values pass between the two
 * only by copying each field through the getters and setters. With no constructor declared, every
 * field stays null until set, and each setter keeps its argument as given without checks.
 */
package com.drarorel.reader.bean.RHA;

import com.drarorel.reader.R;

import annotation.ItemLayout;

/**
 * The reading room's book of the day: one book as a list row, with the BookBean fields.
 */
@ItemLayout(R.layout.item_rha_0100)
public class RHA0100 extends RHA0000 {

    private String sku;
    private String title;
    private String author;
    private String bookDes;
    private String bookCover;

    public String getAuthor() {
        return author;
    }

    public String getBookCover() {
        return bookCover;
    }

    public String getBookDes() {
        return bookDes;
    }

    public String getSku() {
        return sku;
    }

    public String getTitle() {
        return title;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBookCover(String bookCover) {
        this.bookCover = bookCover;
    }

    public void setBookDes(String bookDes) {
        this.bookDes = bookDes;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
