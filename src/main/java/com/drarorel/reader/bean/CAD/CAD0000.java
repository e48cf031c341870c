/*
 * Empty common base for the CAD list item classes, extending ListItem.
 */
package com.drarorel.reader.bean.CAD;

import model.ListItem;

public class CAD0000 extends ListItem {
}
