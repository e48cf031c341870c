/*
 * Plain value holder whose accessors, equals, hashCode and toString Lombok generates from all nine
 * fields, ignoring the superclass.
 */
package com.drarorel.reader.bean.PPB;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = false)
public class PPB0301 {
    private String code;
    private String year;
    private int periodCount;
    private String periodName;
    private int realCount;
    private float price;
    private float yearPrice;
    private String period;
    private boolean right;

    /**
     * Lombok's equals asks the other object's canEqual, so this public version makes any PPB0301
     * subclass comparable.
     */
    public boolean canEqual(Object o) {
        return o instanceof PPB0301;
    }
}
