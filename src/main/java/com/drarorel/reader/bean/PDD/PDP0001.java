/*
 * Holds action, cls, page and rows; the one-argument constructor sets only action, so page stays 1
 * and rows stays -1.
 */
package com.drarorel.reader.bean.PDD;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class PDP0001 {
    private String action;
    private String cls;
    private int page=1;
    private int rows=-1;

    public PDP0001(String action){
        this.action = action;
    }
}
