/*
 * Carries five string fields for an item shown with the item_rpd_0500 layout; Lombok supplies
 * accessors, both constructors and an equals/hashCode that also includes the RPD0000 state.
 */
package com.drarorel.reader.bean.RPD;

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
@ItemLayout(R.layout.item_rpd_0500)
public class RPD0500 extends RPD0000 {
    private String publish;
    private String publishTime;
    private String ISBN;
    private String words;
    private String producer;

    /**
     * Lombok's generated equals calls this on the other object, so only an RPD0500 can compare
     * equal.
     */
    public boolean canEqual(Object other) { return other instanceof RPD0500; }
}
