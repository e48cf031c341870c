/*
 * Entry item for the item_del_0100 layout; Lombok supplies accessors, both constructors, and
 * equals and hashCode that include superclass state.
 */
package com.drarorel.reader.bean.DEL;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@ItemLayout(R.layout.item_del_0100)
@Data @EqualsAndHashCode(callSuper = true) @NoArgsConstructor @AllArgsConstructor
public class DEL0100 extends DEL0000 {
    private long publishtime;
    private String entryid;
    private String entryname;
    private String entrytheme;
    private String entrytitle;
    private String imageurl;

    /**
     * Lombok's equals calls this on the other object, so only DEL0100 instances can match.
     */
    public boolean canEqual(Object o) {
        return o instanceof DEL0100;
    }
}
