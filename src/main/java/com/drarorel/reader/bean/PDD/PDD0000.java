/*
 * Base ListItem row; toString returns the fixed text PDD0000().
 */
package com.drarorel.reader.bean.PDD;

import model.ListItem;

public class PDD0000 extends ListItem {

    @Override
    public String toString() {
        return "PDD0000()";
    }
}
