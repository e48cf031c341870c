/*
 * List item holding a list of NOD0101 literature rows, tied to layout item_nod_0100 through the
 * @ItemLayout annotation.
 */
package com.drarorel.reader.bean.NOD;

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
@ToString
@NoArgsConstructor
@AllArgsConstructor
@ItemLayout(R.layout.item_nod_0100)
public class NOD0100 extends NOD0000 {
    /**
     * Stays null after the no-argument constructor until set.
     */
    private List<NOD0101> data;
}
