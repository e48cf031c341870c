/*
 * Row type for layout item_opv_0500 that carries no data. toString returns a fixed name.
 */
package com.drarorel.reader.bean.OPV;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_opv_0500)
public class OPV0500 extends OPV0000 {

    @Override
    public String toString() {
        return "OPV0500()";
    }
}
