/*
 * Empty base that groups DEL list item beans under ListItem.
 */
package com.drarorel.reader.bean.DEL;

import model.ListItem;

public class DEL0000 extends ListItem {
}
