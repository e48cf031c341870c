/*
 * A list item with no fields, drawn with the item_jmi_0200 layout; toString prints only its tag.
 */
package com.drarorel.reader.bean.JMI;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_jmi_0200)
public class JMI0200 extends JMI0000 {
    @Override
    public String toString() {
        return "JMI0200()";
    }
}
