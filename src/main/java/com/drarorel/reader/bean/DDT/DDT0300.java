/*
 * List-item bean tied to layout item_ddt_0300 that carries eleven String fields. Lombok generates
 * accessors, no-args and all-args constructors, toString, and an equals/hashCode that includes
 * ListItem state.
 */
package com.drarorel.reader.bean.DDT;

import com.drarorel.reader.R;

import annotation.ItemLayout;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@ItemLayout(R.layout.item_ddt_0300)
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class DDT0300 extends DDT0000 {
    private String TITLE_PARALLEL;
    private String SER_TITLE;
    private String TITLE_VOL;
    private String SER_AUTHOR;
    private String PUBLISHER;
    /**
     * PUB_DATE, PAGE and PRICE are plain Strings, so nothing in this class parses or validates
     * them.
     */
    private String PUB_DATE;
    private String K_WORD;
    private String PAGE;
    private String PRICE;
    private String ISBN;
    private String UBN;
}
