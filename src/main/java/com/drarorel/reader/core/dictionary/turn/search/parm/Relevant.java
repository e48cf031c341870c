/*
 * Mutable holder for a paged lookup keyed by a keyword string, a book_id and an entry_id, plus an
 * ArrayList of Column entries of the same type Params carries. page, rows and columns are public
 * fields, while the three strings are private and reachable only through their getters and
 * setters. toString lists all six values.
 */
package com.drarorel.reader.core.dictionary.turn.search.parm;

import java.util.ArrayList;

public class Relevant {

    public int page;
    public int rows;
    /**
     * These three strings start as null with the no-argument constructor and are never checked
     * when set.
     */
    private String keyword;
    private String book_id;
    private String entry_id;
    public ArrayList<Column> columns;


    public Relevant() {

    }


    public String getBook_id() {
        return book_id;
    }

    public ArrayList<Column> getColumns() {
        return columns;
    }

    public String getEntry_id() {
        return entry_id;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getPage() {
        return page;
    }

    public int getRows() {
        return rows;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setColumns(ArrayList<Column> columns) {
        this.columns = columns;
    }

    public void setEntry_id(String entry_id) {
        this.entry_id = entry_id;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public String toString() {
        return "Relevant(page=" + getPage() + ", rows=" + getRows() + ", keyword=" + getKeyword() + ", book_id=" + getBook_id() + ", entry_id=" + getEntry_id() + ", columns=" + getColumns() + ")";
    }

    /**
     * The arguments follow the field declaration order, and the column list is kept by reference.
     */
    public Relevant(int page, int rows, String keyword, String book_id, String entry_id, ArrayList<Column> columns) {
        this.page = page;
        this.rows = rows;
        this.keyword = keyword;
        this.book_id = book_id;
        this.entry_id = entry_id;
        this.columns = columns;
    }
}
