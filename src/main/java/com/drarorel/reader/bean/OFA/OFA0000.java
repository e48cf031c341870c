package com.drarorel.reader.bean.OFA;

import model.ListItem;

/**
 * OFA0000 定义了OFA系列基类
 */
@SuppressWarnings("unused")
public class OFA0000 extends ListItem {
}
