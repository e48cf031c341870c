/*
 * Holds a title and a bookid. Lombok adds accessors, toString, equals and hashCode that call the
 * superclass's, and a constructor taking title then bookid.
 */
package com.drarorel.reader.bean.WSC;

import com.drarorel.reader.R;

import annotation.ItemLayout;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;

@ItemLayout(R.layout.item_wsc_0500)
@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
public class WSC0500 extends WSC0000 {

    /**
     * 标题
     */
    private String title;
    /**
     * 文献id
     */
    private String bookid;

    public WSC0500() {

    }

}
