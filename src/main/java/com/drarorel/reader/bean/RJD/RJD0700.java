/*
 * Lombok data bean for the item_rjd_0700 layout with the same fields as RJD0200 plus a cover
 * string.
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
@ItemLayout(R.layout.item_rjd_0700)
public class RJD0700 extends RJD0000 {
    private String name;
    private String code;
    private String year;
    private String period;
    private String thName;
    /**
     * Declared last, so it is the final parameter of the all-args constructor.
     */
    private String cover;
}
