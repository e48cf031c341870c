/*
 * Empty ListItem subclass that serves as ADI0102's base type.
 */
package com.drarorel.reader.bean.ADI;

import model.ListItem;

public class ADI0002 extends ListItem {
}
