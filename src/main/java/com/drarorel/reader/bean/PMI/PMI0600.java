/*
 * List item bean pairing a code with an image string, drawn through its item layout; Lombok
 * supplies accessors and both constructors.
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
@ItemLayout(R.layout.item_pmi_0600)
public class PMI0600 extends PMI0000 {
    private String Code;
    private String Image;
}
