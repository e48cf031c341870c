/*
 * Empty base type for the EHS list items; it adds nothing to ListItem.
 */
package com.drarorel.reader.bean.EHS;

import model.ListItem;

public class EHS0000 extends ListItem {
}
