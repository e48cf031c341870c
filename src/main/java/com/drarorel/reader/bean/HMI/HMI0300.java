/*
 * Field-less list item whose only role is binding layout item_hmi_0300.
 */
package com.drarorel.reader.bean.HMI;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_hmi_0300)
public class HMI0300 extends HMI0000 {
}
