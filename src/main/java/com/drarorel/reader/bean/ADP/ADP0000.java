package com.drarorel.reader.bean.ADP;

import model.ListItem;

/**
 * Common base for the ADP list items. It adds nothing to ListItem.
 */
public class ADP0000 extends ListItem {

}
