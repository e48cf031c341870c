/*
 * Empty ListItem subclass extended by the ISH0100, ISH0200 and ISH0300 items.
 */
package com.drarorel.reader.bean.ISH;

import model.ListItem;

public class ISH0000 extends ListItem {

}
