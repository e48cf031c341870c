/*
 * Dictionary list item shown with layout item_dce_0200, holding upper-case entry fields with
 * Lombok accessors. It can be built from just three fields and converted into a DDB0001.
 */
package com.drarorel.reader.bean.DCE;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DDB.DDB0001;

import annotation.ItemLayout;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * function:返回辞条信息
 */

@Data
@AllArgsConstructor
@NoArgsConstructor
@ToString
@EqualsAndHashCode(callSuper = true)
@ItemLayout(R.layout.item_dce_0200)
public class DCE0200 extends DCE0000 {

    private String ENTRY_ID;
    private String BOOK_ID;
    private String ENTRY_11;
    private String ENTRY_13;
    private String ENTRY_61;
    private String SNAPSHOT;
    private String NUM_CHAR;
    private String NUM_PIC;

    // 转换为类型为 "Entry" 的 DDB0001
    public DDB0001 toDDB0001(){
        // Passes ENTRY_ID, ENTRY_11 and the fixed tag "Entry"; SNAPSHOT, BOOK_ID and the count
        // fields are not carried over.
        return new DDB0001(ENTRY_ID,ENTRY_11,"Entry");
    }

    /**
     * The remaining five fields stay null.
     */
    public DCE0200(String ENTRY_ID, String ENTRY_11, String SNAPSHOT) {
        this.ENTRY_ID = ENTRY_ID;
        this.ENTRY_11 = ENTRY_11;
        this.SNAPSHOT = SNAPSHOT;
    }
}
