/*
 * Item bound to the item_bcc_0300 layout; Lombok generates accessors, both constructors, toString
 * and equality, which never matches a BCC0400 despite identical fields.
 */
package com.drarorel.reader.bean.BCC;

import annotation.ItemLayout;

import com.drarorel.reader.R;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@ItemLayout(R.layout.item_bcc_0300)
@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class BCC0300 extends BCC0000 {
    private int type;
    private int price;
    private int totQty;
    private String code;

    private String tip;
    private String title;
    private String description;
    private String subdescription;
    private int saveMoney;

    /**
     * Lombok names this boolean's accessors isSelect() and setSelect(), dropping the is prefix.
     */
    private boolean isSelect;
}
