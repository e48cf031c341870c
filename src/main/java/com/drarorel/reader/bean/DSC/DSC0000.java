package com.drarorel.reader.bean.DSC;

import model.ListItem;

/*
 * 基类
 */
public class DSC0000 extends ListItem {

}
