/*
 * Empty common base, extending ListItem, for the RLA list-item beans.
 */
package com.drarorel.reader.bean.RLA;

import model.ListItem;

public class RLA0000 extends ListItem {}
