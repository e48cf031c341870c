package com.drarorel.reader.bean.ADI;

import gh.ListItem;

/**
 * Adds no fields or behaviour; ADI0102 is built on this parent.
 */
public class ADI0002 extends ListItem {
}
