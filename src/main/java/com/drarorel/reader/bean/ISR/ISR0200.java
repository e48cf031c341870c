/*
 * Adds no members; ItemLayout binds this ISR0000 item to item_isr_0200.
 */
package com.drarorel.reader.bean.ISR;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_isr_0200)
public class ISR0200 extends ISR0000 {

}
