/*
 * Institution cart verification row with layout item_bsc_0500. Lombok adds an empty constructor,
 * one taking type then isIdentify, and the accessors isIdentify and setIdentify.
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
 * 机构购物车认证
 */

@ItemLayout(R.layout.item_bsc_0500)
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class BSC0500 extends BSC0000 {
    private int type;

    private boolean isIdentify;
}
