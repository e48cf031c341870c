/*
 * List-item bean drawn with item_rsr_0200, holding an entry's name, code, cover and latest issue.
 */
package com.drarorel.reader.bean.RSR;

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
@ItemLayout(R.layout.item_rsr_0200)
public class RSR0200 extends RSR0000 {

    private String name;
    private String code;
    private String cover;
    /**
     * The latest issue is kept as two separate strings, a year and a period.
     */
    private String latestYear;
    private String latestPeriod;
}
