/*
 * Empty ListItem subclass that each layout-annotated DHI class in this package extends.
 */
package com.drarorel.reader.bean.DHI;

import model.ListItem;

public class DHI0000 extends ListItem {}
