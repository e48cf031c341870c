package com.drarorel.reader.bean.DDE;

import com.drarorel.reader.R;

import annotation.ItemLayout;

/**
 * Stateless item. Only its layout sets it apart from the other DDE0000 items.
 */
@ItemLayout(R.layout.item_dde_0600)
public class DDE0600 extends DDE0000 {
}
