/*
 * List-item bean tied to layout item_ddt_0100. Lombok generates accessors, no-args and all-args
 * constructors, toString, and an equals/hashCode that also compares ListItem state.
 */
package com.drarorel.reader.bean.DDT;

import com.drarorel.reader.R;

import annotation.ItemLayout;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@ItemLayout(R.layout.item_ddt_0100)
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class DDT0100 extends DDT0000 {
    private String ENTRY_ID;
    private String BOOK_ID;
    private String BOOK_Title;
    private String SHOWTITLE;
    private String ENTRY_11;
    private String FILE_PATH;
    private String SNAPSHOT;
    /**
     * This field is a primitive, so a no-args instance starts it at 0, while the String fields
     * start as null.
     */
    private int NUM_PIC;
    private String PIC;
}
