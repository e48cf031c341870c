/*
 * Book item for the item_deu_0400 layout; Lombok generates accessors, toString and both
 * constructors, and total is kept as a string rather than a number.
 */
package com.drarorel.reader.bean.DEU;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@ItemLayout(R.layout.item_deu_0400)
@Getter @Setter @ToString @NoArgsConstructor @AllArgsConstructor
public class DEU0400 extends DEU0000 {
    private String bookID;
    private String bookName;
    private String author;
    private String publisher;
    private String total;
}
