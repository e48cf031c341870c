/*
 * List item for one VIP record, bound to the item_onv_0004 layout. Lombok generates getters,
 * setters, a no-argument constructor and an all-fields constructor.
 */
package com.drarorel.reader.bean.ONV;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import model.ListItem;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * @Description: VIP记录
 */

@ItemLayout(R.layout.item_onv_0004)
@NoArgsConstructor
@AllArgsConstructor
@Getter
@Setter
public class ONV0004 extends ListItem {


    private String vipCode;
    private String vipName;
    private String vipType;
    private long startTime;
    private long expireTime;
}
