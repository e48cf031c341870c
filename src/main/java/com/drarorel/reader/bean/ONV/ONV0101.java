package com.drarorel.reader.bean.ONV;

import com.drarorel.reader.R;

import annotation.ItemLayout;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * The notice line above the bookshelf VIP plans (the subTitle of the first plan group).
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ItemLayout(R.layout.item_onv_0101)
public class ONV0101 extends ONV0001 {
    private String notice;
}
