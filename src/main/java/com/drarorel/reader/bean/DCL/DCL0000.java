/*
 * Empty subclass of ListItem that gives the DCL beans a shared list-item base type.
 */
package com.drarorel.reader.bean.DCL;

import model.ListItem;

public class DCL0000 extends ListItem {

}
