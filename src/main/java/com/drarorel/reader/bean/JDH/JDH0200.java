/*
 * Journal list item with a name, a click flag and a nested JCU0100. Lombok builds accessors and
 * equality over all three fields, and the nested object is compared through its own equals.
 */
package com.drarorel.reader.bean.JDH;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.JCU.JCU0100;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@ItemLayout(R.layout.item_jdh_0200)
@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class JDH0200 extends JDH0000 {
    private String name;
    /**
     * For this boolean field Lombok names the accessors isClick() and setClick().
     */
    private boolean isClick;
    private JCU0100 jcu0100;

    public boolean canEqual(Object o) {
        return o instanceof JDH0200;
    }
}
