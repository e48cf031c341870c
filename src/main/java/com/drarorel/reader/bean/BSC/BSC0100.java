/*
 * Cart notice row with layout item_bsc_0100. Lombok supplies its accessors, an equals that also
 * calls the superclass check, and a full constructor taking type then notice.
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
 * 购物车提示信息
 */

@ItemLayout(R.layout.item_bsc_0100)
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class BSC0100 extends BSC0000 {
    private int type;

    private String notice;

}
