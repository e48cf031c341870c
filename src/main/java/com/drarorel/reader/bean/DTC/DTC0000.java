/*
 * Empty ListItem subclass that serves as the base type for DTC0100.
 */
package com.drarorel.reader.bean.DTC;

import model.ListItem;

public class DTC0000 extends ListItem {
}
