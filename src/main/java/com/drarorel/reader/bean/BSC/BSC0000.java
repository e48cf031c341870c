package com.drarorel.reader.bean.BSC;

import model.ListItem;

/**
 * 购物车节点基础
 */

public class BSC0000 extends ListItem {
}
