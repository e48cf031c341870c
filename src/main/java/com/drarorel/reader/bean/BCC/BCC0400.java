/*
 * Item bound to the item_bcc_0400 layout, with BCC0300's fields; its toString lists only the
 * fields declared here, omitting ListItem's.
 */
package com.drarorel.reader.bean.BCC;

import annotation.ItemLayout;

import com.drarorel.reader.R;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@ItemLayout(R.layout.item_bcc_0400)
@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class BCC0400 extends BCC0000 {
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
     * Accessors for this boolean are isSelect() and setSelect(), since Lombok drops the is prefix.
     */
    private boolean isSelect;
}
