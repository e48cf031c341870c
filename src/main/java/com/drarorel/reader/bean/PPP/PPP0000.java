package com.drarorel.reader.bean.PPP;

import model.ListItem;

/**
 * DESC:PPP基本类型
 */

public class PPP0000 extends ListItem {

}
