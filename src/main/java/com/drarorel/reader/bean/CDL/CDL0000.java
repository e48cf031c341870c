/*
 * Empty ListItem subclass that serves as the shared supertype of the CDL list-item beans.
 */
package com.drarorel.reader.bean.CDL;

import model.ListItem;

public class CDL0000 extends ListItem {
}
