/*
 * Empty base for the BCC item beans, adding nothing to ListItem.
 */
package com.drarorel.reader.bean.BCC;

import model.ListItem;

public class BCC0000 extends ListItem {
    // 基础Item
}
