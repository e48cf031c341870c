package com.drarorel.reader.bean.NOD;

import model.ListItem;

/**
 * NOD 列表单元类型的父类
 */
public class NOD0000 extends ListItem {
}
