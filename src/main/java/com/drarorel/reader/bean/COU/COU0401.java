/*
 * Inherits every COU0001 field and method and names layout item_cou_0401.
 */
package com.drarorel.reader.bean.COU;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_cou_0401)
public class COU0401 extends COU0001 {

}
