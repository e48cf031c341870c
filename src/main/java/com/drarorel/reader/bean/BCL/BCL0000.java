/*
 * Empty ListItem subtype that BCL0100 extends as its common base.
 */
package com.drarorel.reader.bean.BCL;

import model.ListItem;

public class BCL0000 extends ListItem {
}
