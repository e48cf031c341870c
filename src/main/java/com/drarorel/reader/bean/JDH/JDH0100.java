/*
 * Journal list item holding a name and a code. @ItemLayout ties it to its row layout, and Lombok
 * generates accessors, constructors and value equality.
 */
package com.drarorel.reader.bean.JDH;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@ItemLayout(R.layout.item_jdh_0100)
@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class JDH0100 extends JDH0000 {
    private String name;
    private String code;

    /**
     * Lombok's equals calls canEqual on the other object, so objects that are not JDH0100 never
     * compare equal to this one.
     */
    public boolean canEqual(Object o) {
        return o instanceof JDH0100;
    }
}
