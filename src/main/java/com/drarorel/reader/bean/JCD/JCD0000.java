/*
 * Empty base type for the JCD list items; it extends ListItem and adds nothing.
 */
package com.drarorel.reader.bean.JCD;

import model.ListItem;

public class JCD0000 extends ListItem {
}
