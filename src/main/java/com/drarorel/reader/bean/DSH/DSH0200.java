/*
 * List item tagged with layout item_dsh_0200 that carries a list of DSH0600 entries named datas;
 * equality and hashing combine the parent's result with that list.
 */
package com.drarorel.reader.bean.DSH;

import annotation.ItemLayout;

import com.drarorel.reader.R;

import java.util.List;
import java.util.Objects;

@ItemLayout(R.layout.item_dsh_0200)
public class DSH0200 extends DSH0000 {
    private List<DSH0600> datas;

    public List<DSH0600> getDatas() {
        return datas;
    }

    public void setDatas(List<DSH0600> datas) {
        this.datas = datas;
    }

    /**
     * Lets equals refuse a match when the other object's class narrows what it accepts, keeping
     * equality symmetric across subclasses.
     */
    public boolean canEqual(Object other) {
        return other instanceof DSH0200;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof DSH0200)) {
            return false;
        }
        DSH0200 that = (DSH0200) other;
        if (!that.canEqual(this) || !super.equals(other)) {
            return false;
        }
        return Objects.equals(getDatas(), that.getDatas());
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        List<DSH0600> datas = getDatas();
        // A null list contributes 43; otherwise the hash follows the list's current elements, so
        // keep it unchanged while the item is stored in a hashed collection.
        result = result * 59 + (datas == null ? 43 : datas.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "DSH0200(datas=" + getDatas() + ")";
    }

    public DSH0200(List<DSH0600> datas) {
        this.datas = datas;
    }

    public DSH0200() {
    }
}
