package com.drarorel.reader.bean.RJD;

import com.drarorel.reader.R;

import annotation.ItemLayout;

/**
 * The closing row of a reading room journal's issue page; it has no fields, only its layout.
 */
@ItemLayout(R.layout.item_rjd_0600)
public class RJD0600 extends RJD0000 {
}
