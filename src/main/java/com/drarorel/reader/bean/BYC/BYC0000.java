/*
 * Empty common base for the BYC list item classes, extending ListItem.
 */
package com.drarorel.reader.bean.BYC;

import model.ListItem;

public class BYC0000 extends ListItem {
}
