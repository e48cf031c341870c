/*
 * Empty ListItem subclass that serves as the base type for DTC0102.
 */
package com.drarorel.reader.bean.DTC;

import model.ListItem;

public class DTC0002 extends ListItem {
}
