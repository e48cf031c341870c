/*
 * Common ListItem base for the HRU items, adding no fields or behaviour.
 */
package com.drarorel.reader.bean.HRU;

import model.ListItem;

public class HRU0000 extends ListItem {
}
