/*
 * Plain data object, not a list item, with code, name, level, other name, parent code and a
 * top-sort flag; DTC0102 holds a list of these and one selected instance.
 */
package com.drarorel.reader.bean.DTC;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class DTC0001 {
    private String code;
    private String name;
    private String level;
    private String othername;
    private String parentcode;
    private boolean isTopSort;

    /**
     * Three-argument constructor that leaves level, othername and parentcode null.
     */
    public DTC0001(String code, String name, boolean isTopSort) {
        this.code = code;
        this.name = name;
        this.isTopSort = isTopSort;
    }
}
