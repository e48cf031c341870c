/*
 * Lombok data bean extending DTC0000, tagged with the item_dtc_0200 layout resource.
 */
package com.drarorel.reader.bean.DTC;

import annotation.ItemLayout;

import com.drarorel.reader.R;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@ItemLayout(R.layout.item_dtc_0200)
public class DTC0200 extends DTC0000 {
    private String code;
    private String supcode;
    private String lxname;
    private String cover;
    /**
     * This is a primitive int, so the no-arg constructor leaves it at 0 rather than null.
     */
    private int booknums;
}
