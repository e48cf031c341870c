/*
 * Plain Serializable holder for one book: sku, title, author, bookDes and bookCover each have just
 * a getter and setter. With no constructor declared, every field starts null until its setter
 * runs, and no setter checks its value, so null or empty text is kept as given.
 */
package com.drarorel.reader.bean.RHA;

import java.io.Serializable;

/**
 * One book of a reading room's book lists (hot books): opened by its sku.
 */
public class BookBean implements Serializable {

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
