package com.drarorel.reader.bean.JOU;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.HRU.HRU0200;

import annotation.ItemLayout;

/**
 * A journal of the journal choice lists (editor's choice, hot recommend, guess-you-like): the
 * magazine row that the shell lists give, shown with the item_hru_0200 layout.
 */
@ItemLayout(R.layout.item_hru_0200)
public class JOU0001 extends HRU0200 {
}
