/*
 * Empty base that groups DER list item beans under ListItem.
 */
package com.drarorel.reader.bean.DER;

import model.ListItem;

public class DER0000 extends ListItem {
}
