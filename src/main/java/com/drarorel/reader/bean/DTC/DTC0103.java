/*
 * List item on the DTC0003 base, tied to layout item_dtc_0103; Lombok accessors cover its
 * uppercase fields, and toDCE0001 maps them onto a fresh DCE0001.
 */
package com.drarorel.reader.bean.DTC;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DCE.DCE0001;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

//检索结果

@EqualsAndHashCode(callSuper = true)
@Data
@NoArgsConstructor
@AllArgsConstructor
@ItemLayout(R.layout.item_dtc_0103)
public class DTC0103 extends DTC0003 {

    private String VS1; //词条
    private String CODE;
    private String BOOK; //书名
    private String SENSE; //义项
    private String BOOK_ID;
    private String ENTRY_ID;
    private String SNAPSHOT;
    private String NODE_CLS;
    private String PARENT_CODE;

    //转化为 通用详情 摘要
    public DCE0001 toDCE0001(){
        // A new object is built on each call, so setters called on the result leave this item
        // unchanged.
        DCE0001 dictEntry = new DCE0001();
        // Type is set to the literal "0"; VS1 becomes the title and BOOK becomes the book title.
        dictEntry.setType("0");
        dictEntry.setTitle(VS1);
        dictEntry.setCode(CODE);

        dictEntry.setSense(SENSE);

        dictEntry.setBookId(BOOK_ID);
        dictEntry.setBookTitle(BOOK);

        // NODE_CLS and PARENT_CODE are not copied and are left out of the result.
        dictEntry.setEntryId(ENTRY_ID);
        dictEntry.setSnapShot(SNAPSHOT);
        return dictEntry;
    }
}
