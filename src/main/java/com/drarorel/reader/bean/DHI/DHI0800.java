/*
 * Item bean for layout item_dhi_0800 with Lombok accessors and constructors. The all-args
 * constructor takes sort, Code and Name in field order.
 */
package com.drarorel.reader.bean.DHI;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@AllArgsConstructor
@Getter
@Setter
@ToString
@NoArgsConstructor
@ItemLayout(R.layout.item_dhi_0800)
public class DHI0800 extends DHI0000 {
    private int sort;
    private String Code;
    private String Name;
}
