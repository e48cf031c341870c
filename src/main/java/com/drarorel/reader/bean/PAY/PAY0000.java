package com.drarorel.reader.bean.PAY;

import androidx.annotation.Keep;

import model.ListItem;

/*
【支付接口文档】支付模块列表项基类
*/
@Keep
public class PAY0000 extends ListItem {
}
