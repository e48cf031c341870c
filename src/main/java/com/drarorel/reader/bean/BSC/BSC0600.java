/*
 * Institution cart notice row with layout item_bsc_0600 that holds only a notice string, so
 * Lombok's full constructor takes that single argument.
 */
package com.drarorel.reader.bean.BSC;

import com.drarorel.reader.R;

import annotation.ItemLayout;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * 机构购物车提示
 */

@ItemLayout(R.layout.item_bsc_0600)
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class BSC0600 extends BSC0000 {
    private String notice;
}
