/*
 * Lombok data bean for the item_rjd_0300 layout that carries a single notice string.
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
@ItemLayout(R.layout.item_rjd_0300)
public class RJD0300 extends RJD0000 {
    /**
     * The all-args constructor takes only this string.
     */
    private String notice;
}
