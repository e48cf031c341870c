package com.drarorel.reader.bean.ADA;

import adapter.ListItem;

/**
 * 列表子项基类
 */
public class ADA0001 extends ListItem {
}
