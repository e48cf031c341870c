/*
 * Shared ListItem subclass whose toString returns one fixed string, ignoring state.
 */
package com.drarorel.reader.bean.PMI;

import model.ListItem;

/**
 * 基类
 */

public class PMI0000 extends ListItem {
    @Override
    public String toString() {
        return "PMI0000()";
    }
}
