/*
 * Holds an action string and an integer category as public fields with accessors; CorpusBaseBean
 * inherits both.
 */
package com.drarorel.reader.core.pay.model;

public class BaseRootBean {

    public String Action;
    public int Category;

    public String getAction() {
        return Action;
    }

    public int getCategory() {
        return Category;
    }

    public void setAction(String action) {
        Action = action;
    }

    public void setCategory(int category) {
        Category = category;
    }

}
