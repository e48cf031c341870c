/*
 * List-item bean tied to layout item_ddt_0200, with the same Lombok-generated members as DDT0100
 * but without the PIC field.
 */
package com.drarorel.reader.bean.DDT;

import com.drarorel.reader.R;

import annotation.ItemLayout;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@ItemLayout(R.layout.item_ddt_0200)
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class DDT0200 extends DDT0000 {
    private String ENTRY_ID;
    private String BOOK_ID;
    private String BOOK_Title;
    private String SHOWTITLE;
    private String ENTRY_11;
    /**
     * SNAPSHOT is declared before FILE_PATH, the reverse of DDT0100, so the all-args constructor
     * arguments are in a different order in the two classes.
     */
    private String SNAPSHOT;
    private String FILE_PATH;
    private int NUM_PIC;
}
