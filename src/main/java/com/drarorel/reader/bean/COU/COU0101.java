/*
 * List row that reuses every COU0001 field, binds layout item_cou_0101 and converts itself to an
 * NDI0100.
 */
package com.drarorel.reader.bean.COU;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.NDI.NDI0100;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_cou_0101)
public class COU0101 extends COU0001 {
    public NDI0100 toNDI0100() {
        // Only Code and Title carry over to the new object.
        return new NDI0100(this.Code, this.Title);
    }
}
