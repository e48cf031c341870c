/*
 * List item bean holding a code and a name string, bound to its own item layout, with Lombok
 * accessors and constructors.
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
@ItemLayout(R.layout.item_pmi_0800)
public class PMI0800 extends PMI0000 {
    private String Code;
    private String Name;
}
