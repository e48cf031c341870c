/*
 * List-item bean for one book record, which DCL0000 places under ListItem. Lombok generates
 * accessors and constructors, and equality includes the inherited state. @ItemLayout binds the
 * bean to the item_dcl_0100 layout resource.
 */
package com.drarorel.reader.bean.DCL;

import com.drarorel.reader.R;

import annotation.ItemLayout;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
@ItemLayout(R.layout.item_dcl_0100)
public class DCL0100 extends DCL0000 {
    private String BOOK_ID;
    private String TITLE_PROPER;
    private String TITLE_VOL;
    private String AUTHOR;
    private String RESP;
    private String PUBLISHER;
    private String PUB_DATE;
    private String COVER;
    private String INTRO;

}
