/*
 * RLA list item tagged with layout item_rla_0100, carrying cateID plus name, code, cover, year,
 * period and thName strings; Lombok generates getters and setters.
 */
package com.drarorel.reader.bean.RLA;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@ItemLayout(R.layout.item_rla_0100)
public class RLA0100 extends RLA0000 {
    private String cateID;
    private String code;
    private String cover;
    private String name;
    private String period;
    private String thName;
    private String year;
}
