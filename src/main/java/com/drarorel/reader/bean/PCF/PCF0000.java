package com.drarorel.reader.bean.PCF;

import androidx.annotation.Keep;

import model.ListItem;

/**
 * 购买中心-列表item项 --> 基类
 */
@Keep
public class PCF0000 extends ListItem {
}
