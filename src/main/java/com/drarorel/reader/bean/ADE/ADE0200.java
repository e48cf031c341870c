/*
 * ADE item with no fields, tied to item_ade_0200 only through its ItemLayout annotation.
 */
package com.drarorel.reader.bean.ADE;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_ade_0200)
public class ADE0200 extends ADE0000 {
}
