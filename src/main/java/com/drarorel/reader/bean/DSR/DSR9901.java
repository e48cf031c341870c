/*
 * Plain code/name pair with Lombok data methods; it extends no list base, has no layout, and its
 * four sort constants run from 0 to 3.
 */
package com.drarorel.reader.bean.DSR;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@AllArgsConstructor
@Data
@NoArgsConstructor
@ToString
public class DSR9901 {
    public static final int SORT_CONTENT_GENRE = 1;
    public static final int SORT_ENTRY_PICTURE = 0;
    public static final int SORT_PURCHASE_BOOK = 3;
    public static final int SORT_REF_BOOK_SORT = 2;
    private String code;
    private String name;
}
