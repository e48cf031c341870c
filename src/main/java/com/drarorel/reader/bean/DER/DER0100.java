/*
 * Book item for the item_der_0100 layout holding upper-case text fields; Lombok supplies
 * accessors, both constructors, and superclass-aware equals and hashCode.
 */
package com.drarorel.reader.bean.DER;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@ItemLayout(R.layout.item_der_0100)
@Data @EqualsAndHashCode(callSuper = true) @NoArgsConstructor @AllArgsConstructor
public class DER0100 extends DER0000 {
    /**
     * Lombok keeps the field name's case, so the accessors are getAUTHOR and setAUTHOR.
     */
    private String AUTHOR;
    private String BOOK_ID;
    private String SUMMARY;
    private String TITLE_PROPER;
    private String TITLE_VOL;

    public boolean canEqual(Object o) {
        return o instanceof DER0100;
    }
}
