package com.drarorel.reader.bean.DSE;

import model.ListItem;

/*
* 基类
* */
public class DSE0000 extends ListItem {

}
