/*
 * Empty ListItem base shared by RPD0100 through RPD0400.
 */
package com.drarorel.reader.bean.RPD;

import model.ListItem;

public class RPD0000 extends ListItem {
}
