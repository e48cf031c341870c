/*
 * Empty common base for the DDE row types, subclassing ListItem.
 */
package com.drarorel.reader.bean.DDE;

import model.ListItem;

public class DDE0000 extends ListItem {
    public DDE0000() {
    }
}
