/*
 * List item bean holding name, code, year, period, cover and thName strings, tagged with layout
 * item_rjd_1000; Lombok generates accessors, both constructors, and equals/hashCode that also
 * consult the superclass.
 */
package com.drarorel.reader.bean.RJD;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
@ItemLayout(R.layout.item_rjd_1000)
public class RJD1000 extends RJD0000 {

    private String name;
    private String code;
    private String year;
    private String period;
    private String cover;
    private String thName;

}
