/*
 * List-item bean under CBG0000, tied to layout item_cbg_0200, with Lombok accessors, toString,
 * both constructors, and equals/hashCode that also include the superclass's state.
 */
package com.drarorel.reader.bean.CBG;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * The all-args constructor takes fields in declaration order, so reordering them changes its
 * signature.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@ItemLayout(R.layout.item_cbg_0200)
@EqualsAndHashCode(callSuper = true)
public class CBG0200 extends CBG0000 {
    private String id;
    private int count;
    private int total;
    private String name;
    private String expire;
    private boolean valid;
    private String businesscard;
}
