/*
 * List item pairing an int type and a name with a nested JCU0100. Lombok supplies accessors, an
 * all-argument constructor in field order, and equality over these fields plus the superclass.
 */
package com.drarorel.reader.bean.JDH;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCU.JCU0100;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@ItemLayout(R.layout.item_jdh_0400)
@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class JDH0400 extends JDH0000 {
    /**
     * As a primitive, type is 0 after the no-argument constructor is used.
     */
    private int type;
    private String name;
    private JCU0100 jcu0100;

    public boolean canEqual(Object o) {
        return o instanceof JDH0400;
    }
}
