/*
 * Lombok data bean for the item_rjd_0900 layout holding two identifier strings, orgID then cateID,
 * in all-args constructor order.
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
@ItemLayout(R.layout.item_rjd_0900)
public class RJD0900 extends RJD0000 {
    private String orgID;
    private String cateID;

}
