/*
 * Field-less service entry, set apart from SVC0100 only by its item layout.
 */
package com.drarorel.reader.bean.SVC;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_svc_0200)
public class SVC0200 extends SVC0000 {

}
