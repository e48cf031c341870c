/*
 * Base list item that the JMI row classes shown here extend; its toString returns only the class
 * tag.
 */
package com.drarorel.reader.bean.JMI;

import model.ListItem;

public class JMI0000 extends ListItem {
    @Override
    public String toString() {
        return "JMI0000()";
    }
}
