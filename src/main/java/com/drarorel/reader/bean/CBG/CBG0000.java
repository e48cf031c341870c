/*
 * Empty ListItem subclass giving the CBG item beans one common parent.
 */
package com.drarorel.reader.bean.CBG;

import model.ListItem;

public class CBG0000 extends ListItem {

}
