/*
 * Empty ListItem subtype that the DSH list item classes extend.
 */
package com.drarorel.reader.bean.DSH;

import model.ListItem;

public class DSH0000 extends ListItem {
}
