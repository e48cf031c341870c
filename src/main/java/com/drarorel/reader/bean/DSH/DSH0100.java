/*
 * List item tagged with layout item_dsh_0100 that carries a list of DSH0600 entries; equality and
 * hashing combine the parent's result with the list contents.
 */
package com.drarorel.reader.bean.DSH;

import annotation.ItemLayout;

import com.drarorel.reader.R;

import java.util.List;
import java.util.Objects;

@ItemLayout(R.layout.item_dsh_0100)
public class DSH0100 extends DSH0000 {
    private List<DSH0600> items;

    public List<DSH0600> getItems() {
        return items;
    }

    public void setItems(List<DSH0600> items) {
        this.items = items;
    }

    /**
     * Lets equals refuse a match when the other object's class narrows what it accepts, keeping
     * equality symmetric across subclasses.
     */
    public boolean canEqual(Object other) {
        return other instanceof DSH0100;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof DSH0100)) {
            return false;
        }
        DSH0100 that = (DSH0100) other;
        if (!that.canEqual(this) || !super.equals(other)) {
            return false;
        }
        return Objects.equals(getItems(), that.getItems());
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        List<DSH0600> items = getItems();
        // A null list contributes 43; otherwise the list's hash depends on its current elements,
        // so keep it unchanged while the item sits in a hashed collection.
        result = result * 59 + (items == null ? 43 : items.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "DSH0100(items=" + getItems() + ")";
    }

    public DSH0100(List<DSH0600> items) {
        this.items = items;
    }

    public DSH0100() {
    }
}
