package com.drarorel.reader.bean.RAN;

import model.ListItem;

/**
 * DESC:RAN列表项基类
 */
public class RAN0000 extends ListItem {
}
