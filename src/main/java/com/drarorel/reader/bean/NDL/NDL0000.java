package com.drarorel.reader.bean.NDL;

import model.ListItem;

/**
 * 列表主实现类
 */
@SuppressWarnings("unused")
public class NDL0000 extends ListItem {
}
