/*
 * An empty ListItem subclass that RSH0200 extends.
 */
package com.drarorel.reader.bean.RSH;

import model.ListItem;

public class RSH0000 extends ListItem {
}
