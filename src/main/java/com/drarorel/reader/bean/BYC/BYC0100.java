/*
 * Lombok data item carrying an int type flag and a notice string, tied by @ItemLayout to layout
 * item_byc_0100. Its equality includes superclass fields.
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
@ItemLayout(R.layout.item_byc_0100)
public class BYC0100 extends BYC0000 {
    /**
     * 标志
     **/
    private int type;
    /**
     * 通告
     **/
    private String notice;
}
