/*
 * Empty ListItem subclass that is the common base for the DSL beans.
 */
package com.drarorel.reader.bean.DSL;

import model.ListItem;

public class DSL0001 extends ListItem {
}
