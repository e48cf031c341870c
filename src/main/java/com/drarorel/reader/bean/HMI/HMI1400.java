/*
 * Field-less list item whose only role is binding layout item_hmi_1400.
 */
package com.drarorel.reader.bean.HMI;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_hmi_1400)
public class HMI1400 extends HMI0000 {

}
