package com.drarorel.reader.bean.ADA;

import model.ListItem;

/**
 * 列表子项基类
 */
public class ADA0001 extends ListItem {
}
