package com.drarorel.reader.bean.DDT;

import adapter.ListItem;

/**
 * 列表item实体基类
 */
public class DDT0000 extends ListItem {
}
