/*
 * Empty ListItem subclass that most of the PPB item classes here extend.
 */
package com.drarorel.reader.bean.PPB;

import model.ListItem;

public class PPB0000 extends ListItem {
}
