/*
 * Lombok data item holding just an int type flag, tied by @ItemLayout to layout item_byc_0400. Its
 * equality includes superclass fields.
 */
package com.drarorel.reader.bean.BYC;

import annotation.ItemLayout;

import com.drarorel.reader.R;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
@ItemLayout(R.layout.item_byc_0400)
public class BYC0400 extends BYC0000 {
    /**
     * 标志
     **/
    private int type;
}
