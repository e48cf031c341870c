/*
 * Adds no state of its own; COR0112, COR0212, COR0312, COR0412, COR0512 and COR0612 extend it.
 */
package com.drarorel.reader.bean.COR;

import model.ListItem;

public class COR0012 extends ListItem {

}
