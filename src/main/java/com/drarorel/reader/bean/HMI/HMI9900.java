/*
 * Adds no fields; it only tags an HMI0000 item with the item_hmi_9900 layout.
 */
package com.drarorel.reader.bean.HMI;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_hmi_9900)
public class HMI9900 extends HMI0000 {
}
