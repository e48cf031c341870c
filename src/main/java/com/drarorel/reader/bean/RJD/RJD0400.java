/*
 * Lombok data bean for an item_rjd_0400 row that holds a name, a code, an author and two flags.
 */
package com.drarorel.reader.bean.RJD;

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
@ItemLayout(R.layout.item_rjd_0400)
public class RJD0400 extends RJD0000 {
    private String name;
    private String code;
    private String author;
    /**
     * Lombok drops the is prefix on boolean accessors, so these become isLast()/setLast() and
     * isFullOrder()/setFullOrder().
     */
    private boolean isLast;
    private boolean isFullOrder;
}
