package com.drarorel.reader.bean.CDI;

import com.drarorel.reader.R;

import annotation.ItemLayout;

/**
 * The row above the related courses on a course's detail; a click opens the course list.
 */
@ItemLayout(R.layout.item_cdi_0300)
public class CDI0300 extends CDI0000 {
}
