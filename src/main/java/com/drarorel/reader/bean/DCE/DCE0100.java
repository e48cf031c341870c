/*
 * List item on the dictionary base class, shown with layout item_dce_0100 through ItemLayout,
 * holding a name, type and count. Equality also compares the superclass state.
 */
package com.drarorel.reader.bean.DCE;

import com.drarorel.reader.R;

import annotation.ItemLayout;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@AllArgsConstructor
@NoArgsConstructor
@ToString
@EqualsAndHashCode(callSuper = true)
@ItemLayout(R.layout.item_dce_0100)
public class DCE0100 extends DCE0000 {

    private String name;
    private String type;
    private int count;

}
