/*
 * Empty ListItem subclass that serves as the base type for DTC0103.
 */
package com.drarorel.reader.bean.DTC;

import model.ListItem;

public class DTC0003 extends ListItem {
}
