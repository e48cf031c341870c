/*
 * An empty list row that uses the item_ppp_0500 layout and carries no data.
 */
package com.drarorel.reader.bean.PPP;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_ppp_0500)
public class PPP0500 extends PPP0000 {
}
