/*
 * Lombok data bean for one BCL list row, bound to the item_bcl_0100 layout through ItemLayout.
 */
package com.drarorel.reader.bean.BCL;

import annotation.ItemLayout;

import com.drarorel.reader.R;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@ToString
@ItemLayout(R.layout.item_bcl_0100)
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class BCL0100 extends BCL0000 {

    private String id;
    private int count;
    private int total;
    private String name;
    private String expire;
    private String ordersn;
    private String orderdate;
    private boolean valid;
}
