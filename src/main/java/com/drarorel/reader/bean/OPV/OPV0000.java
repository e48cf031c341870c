package com.drarorel.reader.bean.OPV;

import model.ListItem;

/**
 * VIP开通界面列表项的基类
 */
public class OPV0000 extends ListItem
{
}
