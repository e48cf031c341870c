/*
 * Empty ListItem subclass that is the shared base of the DSR list beans.
 */
package com.drarorel.reader.bean.DSR;

import model.ListItem;

public class DSR0000 extends ListItem {
}
