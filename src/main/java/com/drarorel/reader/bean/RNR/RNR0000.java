/*
 * Empty ListItem base that RNR0100 and RNR0200 both extend.
 */
package com.drarorel.reader.bean.RNR;

import model.ListItem;

public class RNR0000 extends ListItem {

}
