/*
 * Holds one keyword. Lombok adds accessors, toString, equals and hashCode that call the
 * superclass's, and a keyword constructor.
 */
package com.drarorel.reader.bean.WSC;

import com.drarorel.reader.R;

import annotation.ItemLayout;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;

@ItemLayout(R.layout.item_wsc_0300)
@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
public class WSC0300 extends WSC0000 {

    /**
     * 推荐关键词
     */
    private String keyword;

    public WSC0300() {
    }

}
