/*
 * Empty ListItem subtype that BCS0200 and BCS0300 extend as their common base.
 */
package com.drarorel.reader.bean.BCS;

import model.ListItem;

public class BCS0000 extends ListItem {
}
