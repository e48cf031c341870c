/*
 * Mutable request holder that pairs the paging numbers page and rows with a list of Column entries
 * and one Condition. Each field is public and also has a getter and setter that work on the same
 * field. toString nests each Column's and the Condition's own toString.
 */
package com.drarorel.reader.core.dictionary.turn.search.parm;

import java.util.ArrayList;

public class Params {

    public int page;
    public int rows;
    public ArrayList<Column> columns;
    public Condition condition;

    public Params() {

    }

    public ArrayList<Column> getColumns() {
        return columns;
    }

    public Condition getCondition() {
        return condition;
    }

    public int getPage() {
        return page;
    }

    public int getRows() {
        return rows;
    }

    public void setColumns(ArrayList<Column> columns) {
        this.columns = columns;
    }

    public void setCondition(Condition condition) {
        this.condition = condition;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public String toString() {
        return "Params(page=" + getPage() + ", rows=" + getRows() + ", columns=" + getColumns() + ", condition=" + getCondition() + ")";
    }

    /**
     * The list and condition are stored by reference without copying, so later changes the caller
     * makes to them show through.
     */
    public Params(int page, int rows, ArrayList<Column> columns, Condition condition) {
        this.page = page;
        this.rows = rows;
        this.columns = columns;
        this.condition = condition;
    }
}
