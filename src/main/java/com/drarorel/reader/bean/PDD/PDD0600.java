/*
 * PDD0000 subtype adding no fields, tagged with layout item_pdd_0600.
 */
package com.drarorel.reader.bean.PDD;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_pdd_0600)
public class PDD0600 extends PDD0000{
    public PDD0600(){

    }

}
