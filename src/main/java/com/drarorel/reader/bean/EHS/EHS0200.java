/*
 * Keyword-only item bean drawn with the item_ehs_0200 layout. Lombok generates its constructors,
 * accessors and superclass-aware equality.
 */
package com.drarorel.reader.bean.EHS;

import annotation.ItemLayout;

import com.drarorel.reader.R;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@ItemLayout(R.layout.item_ehs_0200)
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
@Data
public class EHS0200 extends EHS0000{

    private String keyWord;
}
