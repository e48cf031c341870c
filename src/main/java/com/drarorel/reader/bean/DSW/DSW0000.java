/*
 * Empty ListItem subclass that serves as the shared base type for DSW items.
 */
package com.drarorel.reader.bean.DSW;

import model.ListItem;

public class DSW0000 extends ListItem {
}
