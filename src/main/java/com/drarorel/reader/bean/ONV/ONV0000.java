/*
 * Empty ListItem subclass; the VIP price item ONV0200 extends it.
 */
package com.drarorel.reader.bean.ONV;

import model.ListItem;

public class ONV0000 extends ListItem {

}
