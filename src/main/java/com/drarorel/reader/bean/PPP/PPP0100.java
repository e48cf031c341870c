package com.drarorel.reader.bean.PPP;

import com.drarorel.reader.R;

import annotation.ItemLayout;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * The text row of the period payment list: the product code it was opened for.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ItemLayout(R.layout.item_ppp_0100)
public class PPP0100 extends PPP0000 {
    private String items;
}
