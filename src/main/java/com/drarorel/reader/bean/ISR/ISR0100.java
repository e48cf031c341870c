/*
 * Adds no members; ItemLayout binds this ISR0000 item to item_isr_0100.
 */
package com.drarorel.reader.bean.ISR;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_isr_0100)
public class ISR0100 extends ISR0000 {

}
