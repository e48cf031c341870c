/*
 * Top-level search request: a column list plus a filter Condition, both held in public fields.
 */
package com.drarorel.reader.utils.params;

import java.util.List;

public class Params {
    public List<Column> Columns;
    public Condition Condition;

    public Params() {

    }
}
