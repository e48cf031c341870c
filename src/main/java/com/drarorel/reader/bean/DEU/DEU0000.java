/*
 * Empty base that groups DEU list item beans under ListItem.
 */
package com.drarorel.reader.bean.DEU;

import model.ListItem;

public class DEU0000 extends ListItem {
}
