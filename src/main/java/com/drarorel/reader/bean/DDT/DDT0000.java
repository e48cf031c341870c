package com.drarorel.reader.bean.DDT;

import model.ListItem;

/**
 * 列表item实体基类
 */
public class DDT0000 extends ListItem {
}
