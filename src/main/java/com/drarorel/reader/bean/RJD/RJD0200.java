/*
 * Lombok data bean for the item_rjd_0200 layout, holding the five fields that RJD0100.toRJD0200
 * fills. Because callSuper is true, equality also compares inherited ListItem state.
 */
package com.drarorel.reader.bean.RJD;

import annotation.ItemLayout;

import com.drarorel.reader.R;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
@ItemLayout(R.layout.item_rjd_0200)
public class RJD0200 extends RJD0000 {
    private String name;
    private String code;
    private String year;
    private String period;
    private String thName;
}
