package com.drarorel.reader.bean.ADP;

import adapter.BaseItem;

/**
 * Common base for the ADP list items. It adds nothing to BaseItem.
 */
public class ADP0000 extends BaseItem {

}
