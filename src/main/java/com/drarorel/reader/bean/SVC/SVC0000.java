/*
 * Empty base type that groups service entries as list items.
 */
package com.drarorel.reader.bean.SVC;

import model.ListItem;

public class SVC0000 extends ListItem {

}
