/*
 * Reuses the fields and toMarkBean of PDU0000 with the item_pdu_0003 layout.
 */
package com.drarorel.reader.bean.PDU;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_pdu_0003)
public class PDU0003 extends PDU0000 {

}
