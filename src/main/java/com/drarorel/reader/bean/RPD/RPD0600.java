/*
 * Carries one cateId string for an item shown with the item_rpd_0600 layout, with Lombok
 * accessors, constructors and an equality check that includes the RPD0000 state.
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
@ItemLayout(R.layout.item_rpd_0600)
public class RPD0600 extends RPD0000 {
    private String cateId;

    /**
     * The generated equals relies on this, so an RPD0600 never equals an object of another class.
     */
    public boolean canEqual(Object other) { return other instanceof RPD0600; }
}
