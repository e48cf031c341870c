/*
 * Adds nothing to ListItem, and the WSC item classes extend it.
 */
package com.drarorel.reader.bean.WSC;

import model.ListItem;

/**
 * 搜索列表基础数据
 */
public class WSC0000 extends ListItem {

    public WSC0000() {
        super();
    }

}
