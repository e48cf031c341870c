/*
 * Empty ListItem subclass that RSR0101 extends, apart from RSR0000.
 */
package com.drarorel.reader.bean.RSR;

import model.ListItem;

public class RSR0001 extends ListItem {

}
