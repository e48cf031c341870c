/*
 * List item holding only a keyword, tied to layout item_dsw_0200; Lombok equality also compares
 * the inherited ListItem fields.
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
@ItemLayout(R.layout.item_dsw_0200)
public class DSW0200 extends DSW0000 {
    private String keyWord;
}
