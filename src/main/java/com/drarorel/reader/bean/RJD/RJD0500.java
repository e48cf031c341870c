/*
 * Lombok data bean for the item_rjd_0500 layout that groups a list of RJD0400 entries.
 */
package com.drarorel.reader.bean.RJD;

import annotation.ItemLayout;

import com.drarorel.reader.R;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
@ItemLayout(R.layout.item_rjd_0500)
public class RJD0500 extends RJD0000 {
    /**
     * Stays null until it is set. Equality compares the lists element by element.
     */
    private List<RJD0400> datas;
}
