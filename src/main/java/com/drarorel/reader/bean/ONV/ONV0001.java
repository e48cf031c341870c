/*
 * Empty ListItem subclass that adds no fields or behavior of its own.
 */
package com.drarorel.reader.bean.ONV;

import model.ListItem;

public class ONV0001 extends ListItem {
}
