package com.drarorel.reader.bean.JDH;

import model.ListItem;

/**
 * Common base type of the journal list items.
 **/
public class JDH0000 extends ListItem {

}
