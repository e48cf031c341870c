/*
 * Mutable holder for one search condition: an Order, four plain strings and a list of KeyWord
 * objects. Each is a public field and also has a getter and setter that read and write that same
 * field. toString nests the Order's and each KeyWord's own toString, so printing a Condition shows
 * the whole tree. The list is stored by reference, so later changes the caller makes to it show
 * through.
 */
package com.drarorel.reader.core.dictionary.turn.search.parm;

import java.util.List;

public class Condition {

    /**
     * No field is checked when set, so any of them, including keywords, may be null, and toString
     * then prints null for it.
     */
    public Order order;
    public String type;
    public String database;
    public String subject;
    public String category;
    public List<KeyWord> keywords;

    public Condition() {

    }

    public String getCategory() {
        return category;
    }

    public String getDatabase() {
        return database;
    }

    public List<KeyWord> getKeywords() {
        return keywords;
    }

    public Order getOrder() {
        return order;
    }

    public String getSubject() {
        return subject;
    }

    public String getType() {
        return type;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDatabase(String database) {
        this.database = database;
    }

    public void setKeywords(List<KeyWord> keywords) {
        this.keywords = keywords;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String toString() {
        return "Condition(order=" + getOrder() + ", type=" + getType() + ", database=" + getDatabase() + ", subject=" + getSubject()
                + ", category=" + getCategory() + ", keywords=" + getKeywords() + ")";
    }

    public Condition(Order order, String type, String database, String subject, String category, List<KeyWord> keywords) {
        this.order = order;
        this.type = type;
        this.database = database;
        this.subject = subject;
        this.category = category;
        this.keywords = keywords;
    }

}
