/*
 * List item bean drawn with its own item layout, holding a bind flag and a list of PMI0101
 * entries, with Lombok accessors and constructors.
 */
package com.drarorel.reader.bean.PMI;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import java.util.List;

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
@ItemLayout(R.layout.item_pmi_0100)
public class PMI0100 extends PMI0000 {
    /**
     * Lombok drops the "is" prefix for this boolean, generating isBind() and setBind().
     */
    private boolean isBind;
    private List<PMI0101> Data;
}
