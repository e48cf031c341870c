/*
 * Plain holder for one column entry, with a name, a mapper string and an int limit. They are
 * filled either by the three-argument constructor or by the setters, and toString prints all
 * three.
 */
package com.drarorel.reader.core.dictionary.turn.search.parm;

public class Column {

    private String mapper;
    private String name;
    private int limit;

    public Column() {

    }
    public int getLimit() {
        return limit;
    }

    public String getMapper() {
        return mapper;
    }

    public String getName() {
        return name;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setMapper(String mapper) {
        this.mapper = mapper;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String toString() {
        return "Column(name=" + getName() + ", mapper=" + getMapper() + ", limit=" + getLimit() + ")";
    }

    /**
     * The argument order is name, mapper, limit, which differs from the order the fields are
     * declared in.
     */
    public Column(String name, String mapper, int limit) {
        this.name = name;
        this.mapper = mapper;
        this.limit = limit;
    }
}
