/*
 * Groups string items under a category name and exposes them as one flat list: index 0 is the
 * name, and later indexes are the items in the order they were added.
 */
package com.drarorel.reader.bean.COR;

import java.util.ArrayList;
import java.util.List;

public class COR0003 {

    private String categoryName;
    private List<String> mCategoryItem = new ArrayList<>();

    public COR0003(String categoryName) {
        this.categoryName = categoryName;
    }

    public void addItem(String item) {
        mCategoryItem.add(item);
    }

    // Position 0 is the category header, the items follow it
    public String getItem(int position) {
        if (position == 0) return categoryName;
        return mCategoryItem.get(position - 1);
    }

    /**
     * Always one more than the number of items, so an empty category still reports 1 for its
     * header.
     */
    public int getItemCount() { return mCategoryItem.size() + 1; }
}
