/*
 * List item bean holding a single Sort string, drawn through its item layout, with Lombok
 * accessors and both constructors.
 */
package com.drarorel.reader.bean.PMI;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString
@ItemLayout(R.layout.item_pmi_0400)
public class PMI0400 extends PMI0000 {
    private String Sort;
}
