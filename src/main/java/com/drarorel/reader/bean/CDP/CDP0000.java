/*
 * Empty ListItem subclass that acts as the shared supertype of the CDP list-item beans.
 */
package com.drarorel.reader.bean.CDP;

import model.ListItem;

public class CDP0000 extends ListItem {
}
