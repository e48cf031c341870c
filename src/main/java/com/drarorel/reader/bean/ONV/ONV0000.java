package com.drarorel.reader.bean.ONV;

import adapter.ListItem;

/**
 * Empty base type; ONV0200 extends it to become a list item.
 */
public class ONV0000 extends ListItem {

}
