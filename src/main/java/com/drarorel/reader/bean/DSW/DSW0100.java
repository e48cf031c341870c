/*
 * List item holding a keyword and a related string, tied to layout item_dsw_0100; Lombok generates
 * accessors, both constructors, and equality that also compares ListItem fields.
 */
package com.drarorel.reader.bean.DSW;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@EqualsAndHashCode(callSuper = true)
@Data
@NoArgsConstructor
@AllArgsConstructor
@ItemLayout(R.layout.item_dsw_0100)
public class DSW0100 extends DSW0000 {
    private String keyWord;
    private String related;
}
