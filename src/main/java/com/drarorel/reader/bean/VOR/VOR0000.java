/*
 * Adds nothing to ListItem, and VOR0100 extends it.
 */
package com.drarorel.reader.bean.VOR;

import model.ListItem;

/**
 * 卡包列表基础数据
 */
public class VOR0000 extends ListItem {

    public VOR0000() {
        super();
    }

}
