package com.drarorel.reader.bean.DCE;

import model.ListItem;

/**
 * function:辞典基类
 */

public class DCE0000 extends ListItem {
}
