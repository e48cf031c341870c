/*
 * Empty ListItem subclass; RSR0100, RSR0200 and RSR0300 extend it.
 */
package com.drarorel.reader.bean.RSR;

import model.ListItem;

public class RSR0000 extends ListItem {

}
