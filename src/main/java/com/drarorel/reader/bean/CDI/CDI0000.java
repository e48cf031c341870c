/*
 * Empty ListItem subclass giving the CDI item beans one common parent.
 */
package com.drarorel.reader.bean.CDI;

import model.ListItem;

public class CDI0000 extends ListItem {

}
