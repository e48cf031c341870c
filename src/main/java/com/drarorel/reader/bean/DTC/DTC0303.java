/*
 * Row bean drawn with the item_dtc_0303 layout. Lombok generates its constructors, accessors,
 * equals and hashCode, including the superclass fields. toDCE0001 turns a row into a DCE0001.
 */
package com.drarorel.reader.bean.DTC;

import annotation.ItemLayout;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DCE.DCE0001;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@ItemLayout(R.layout.item_dtc_0303)
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
@Data
public class DTC0303 extends DTC0003 {
    private String VS1;
    private String CODE;
    private String BOOK;
    private String SENSE;
    private String BOOK_ID;
    private String ENTRY_ID;
    private String SNAPSHOT;
    private String NODE_CLS;
    private String PARENT_CODE;

    /**
     * Copies seven fields into a new DCE0001 and fixes its type to "0". VS1 becomes the title and
     * BOOK the book title. NODE_CLS and PARENT_CODE are not carried over.
     */
    public DCE0001 toDCE0001() {
        DCE0001 dce = new DCE0001();
        dce.setType("0");
        dce.setTitle(VS1);
        dce.setCode(CODE);
        dce.setSense(SENSE);
        dce.setBookId(BOOK_ID);
        dce.setBookTitle(BOOK);
        dce.setEntryId(ENTRY_ID);
        dce.setSnapShot(SNAPSHOT);
        return dce;
    }

}
