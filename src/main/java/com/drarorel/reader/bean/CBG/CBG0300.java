/*
 * Single-field list-item bean under CBG0000, bound to layout item_cbg_0300, with Lombok-made
 * accessors, constructors and superclass-aware equality.
 */
package com.drarorel.reader.bean.CBG;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@ItemLayout(R.layout.item_cbg_0300)
@EqualsAndHashCode(callSuper = true)
public class CBG0300 extends CBG0000 {
    private int total;
}
