/*
 * Plain list item holding a code and a name, bound to its row layout through @ItemLayout, with
 * Lombok accessors, constructors and field-by-field equality.
 */
package com.drarorel.reader.bean.JDH;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@ItemLayout(R.layout.item_jdh_0600)
@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class JDH0600 extends JDH0000 {
    private String code;
    private String name;

    public boolean canEqual(Object o) {
        return o instanceof JDH0600;
    }
}
