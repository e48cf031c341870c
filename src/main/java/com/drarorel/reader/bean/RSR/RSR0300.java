/*
 * List-item bean drawn with item_rsr_0300, holding only a name, a code and a cover.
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
@ItemLayout(R.layout.item_rsr_0300)
public class RSR0300 extends RSR0000 {

    /**
     * The same three fields as RSR0200, but with no latest-issue data.
     */
    private String name;
    private String code;
    private String cover;
}
