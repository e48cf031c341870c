package com.drarorel.reader.bean.EVH;

import model.ListItem;

/**
 * 基础样式
 **/
public class EVH0000 extends ListItem {

}
