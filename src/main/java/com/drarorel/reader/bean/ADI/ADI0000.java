/*
 * Empty ListItem subclass that serves as ADI0200's base type.
 */
package com.drarorel.reader.bean.ADI;

import model.ListItem;

public class ADI0000 extends ListItem {
}
