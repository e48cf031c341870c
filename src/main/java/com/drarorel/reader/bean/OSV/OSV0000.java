package com.drarorel.reader.bean.OSV;

import model.ListItem;

/**
 * OpenVip中产品信息基类
 */
public class OSV0000 extends ListItem {
}
