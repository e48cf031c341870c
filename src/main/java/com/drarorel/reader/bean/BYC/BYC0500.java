/*
 * Lombok data item holding just a notice string, tied by @ItemLayout to layout item_byc_0500. Its
 * all-args constructor takes that single string.
 */
package com.drarorel.reader.bean.BYC;

import annotation.ItemLayout;

import com.drarorel.reader.R;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
@ItemLayout(R.layout.item_byc_0500)
public class BYC0500 extends BYC0000 {
    /**
     * 通告
     **/
    private String notice;
}
