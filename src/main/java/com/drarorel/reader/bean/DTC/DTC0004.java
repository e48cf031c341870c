/*
 * Empty ListItem subclass that gives further DTC items a base type.
 */
package com.drarorel.reader.bean.DTC;

import model.ListItem;

public class DTC0004 extends ListItem {
}
