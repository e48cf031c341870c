/*
 * Holds one single-image list entry as eight string fields; Lombok generates accessors, equality
 * that includes the superclass, and both a no-argument constructor and an all-fields constructor
 * taking the fields in declared order.
 */
package com.drarorel.reader.bean.EVH;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DDB.DDB0001;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * 图片类型(仅单张图片)
 **/


@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
@ItemLayout(R.layout.item_evh_0100)
public class EVH0100 extends EVH0000 {

    private String ENTRY_ID;
    private String BOOK_ID;
    private String ENTRY_11;
    private String ENTRY_13;
    private String ENTRY_61;
    private String SNAPSHOT;
    private String NUM_CHAR;
    private String NUM_PIC;

    /**
     * Only ENTRY_ID and ENTRY_11 are passed on, plus the fixed tag "Entry"; the other six fields
     * are not carried over.
     */
    public DDB0001 toDDB0001() {
        return new DDB0001(ENTRY_ID, ENTRY_11, "Entry");
    }

}
