/*
 * Adds no fields to OSV0000, so Lombok's toString prints just OSV0400().
 */
package com.drarorel.reader.bean.OSV;

import com.drarorel.reader.R;

import annotation.ItemLayout;
import lombok.ToString;

@ItemLayout(R.layout.item_osv_0400)
@ToString
public class OSV0400 extends OSV0000 {
}
