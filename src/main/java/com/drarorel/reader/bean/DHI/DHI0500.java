/*
 * Item bean for layout item_dhi_0500 with Lombok getters, setters, toString and constructors. The
 * all-args constructor takes sort, UDID, Name, ClsCode and ClsName in that order.
 */
package com.drarorel.reader.bean.DHI;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@AllArgsConstructor
@Getter
@Setter
@ToString
@NoArgsConstructor
@ItemLayout(R.layout.item_dhi_0500)
public class DHI0500 extends DHI0000 {
    private int sort;

    private String UDID;
    private String Name;
    private String ClsCode;
    private String ClsName;

    /**
     * Three-argument form that leaves ClsCode and ClsName null.
     */
    public DHI0500(int sort, String UDID, String name) {
        this.sort = sort;
        this.UDID = UDID;
        Name = name;
    }
}
