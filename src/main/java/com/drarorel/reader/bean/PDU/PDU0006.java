/*
 * Reuses the fields and toMarkBean of PDU0000 with the item_pdu_0006 layout.
 */
package com.drarorel.reader.bean.PDU;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_pdu_0006)
public class PDU0006 extends PDU0000 {

}
