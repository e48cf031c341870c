/*
 * Lombok data bean for a BCS row, bound to item_bcs_0300, that pairs a username with BCS0200
 * entries.
 */
package com.drarorel.reader.bean.BCS;

import annotation.ItemLayout;

import com.drarorel.reader.R;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@ToString
@ItemLayout(R.layout.item_bcs_0300)
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class BCS0300 extends BCS0000 {
    private String username;
    /**
     * Equality and toString recurse into each BCS0200 element, and this list stays null after the
     * no-args constructor.
     */
    private List<BCS0200> openCards;
}
