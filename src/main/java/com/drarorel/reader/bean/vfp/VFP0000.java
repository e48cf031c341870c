package com.drarorel.reader.bean.vfp;

import model.ListItem;

/**
 * A row of the VIP footprint list (the account's download log).
 */
public class VFP0000 extends ListItem {
}
