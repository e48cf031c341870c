/*
 * Empty ListItem subclass that every layout-annotated RHA class here extends.
 */
package com.drarorel.reader.bean.RHA;

import model.ListItem;

public class RHA0000 extends ListItem {
}
