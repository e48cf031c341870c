/*
 * Lombok data bean for one BCS card row, bound to the item_bcs_0200 layout.
 */
package com.drarorel.reader.bean.BCS;

import annotation.ItemLayout;

import com.drarorel.reader.R;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@ToString
@ItemLayout(R.layout.item_bcs_0200)
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class BCS0200 extends BCS0000 {
    private int count;
    private String card;
    private String title;
    private String expired;
    private String tip;
}
