/*
 * Holds one reference-book entry on top of DTC0003 and converts it into a DCE0001 through
 * toDCE0001. Lombok supplies accessors, constructors and equality that includes superclass fields.
 */
package com.drarorel.reader.bean.DTC;

import annotation.ItemLayout;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DCE.DCE0001;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@ItemLayout(R.layout.item_dtc_0203)
public class DTC0203 extends DTC0003 {

    private String VS1; //词条汉字
    private String CODE; //词条Code
    private String BOOK; //所在工具书名
    private String SENSE; //义项内容
    private String BOOK_ID; //工具书ID
    private String ENTRY_ID; //词条ID
    private String SNAPSHOT; //描述信息
    private String NODE_CLS; //节点类型
    private String PARENT_CODE; //父节点code

    /**
     * Builds a new DCE0001 on each call and copies seven of the nine fields; NODE_CLS and
     * PARENT_CODE are not carried over.
     */
    public DCE0001 toDCE0001() {
        final DCE0001 dce = new DCE0001();
        // Every converted entry gets the fixed type "0".
        dce.setType("0");
        // VS1 becomes the title, and BOOK later becomes the book title.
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
