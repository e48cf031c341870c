/*
 * Reuses every BYC0001 field under layout item_byc_0300. Only the implicit no-argument constructor
 * exists here.
 */
package com.drarorel.reader.bean.BYC;

import annotation.ItemLayout;

import com.drarorel.reader.R;

@ItemLayout(R.layout.item_byc_0300)
public class BYC0300 extends BYC0001 {
}
