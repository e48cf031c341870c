/*
 * Lombok data bean for the item_rjd_0800 layout holding only a name and a code. The all-args
 * constructor takes them in that order.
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
@ItemLayout(R.layout.item_rjd_0800)
public class RJD0800 extends RJD0000 {
    private String name;
    private String code;
}
