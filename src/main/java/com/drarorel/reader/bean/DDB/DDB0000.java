/*
 * Navigation node for a reading position. It holds the book id, a tag, the current entry id, the
 * neighbouring entry ids, and whether the content counts as bought.
 */
package com.drarorel.reader.bean.DDB;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class DDB0000 {
    /**
     * Values for curTag; DDB0200.getNode always uses ENTRY.
     */
    public static final String COVER = "Cover";
    public static final String ENTRY = "Entry";

    private String bookID;
    private String prevID;
    private String curTag;
    private String currID;
    private String nextID;
    private boolean isBuy;

}
