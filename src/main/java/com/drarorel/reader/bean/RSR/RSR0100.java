/*
 * List-item bean drawn with layout item_rsr_0100, carrying a count and a type string.
 */
package com.drarorel.reader.bean.RSR;

import annotation.ItemLayout;

import com.drarorel.reader.R;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * With callSuper set, equals and hashCode also compare ListItem's state, not only num and type.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
@ItemLayout(R.layout.item_rsr_0100)
public class RSR0100 extends RSR0000 {

    /**
     * Count
     */
    private int num;
    private String type;
}
