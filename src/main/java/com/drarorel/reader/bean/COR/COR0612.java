/*
 * Pairs a Title with a CollectionId for the item_cor_0612 layout. Lombok generates the accessors,
 * both constructors, toString and callSuper equality over these two fields.
 */
package com.drarorel.reader.bean.COR;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
@ItemLayout(R.layout.item_cor_0612)
public class COR0612 extends COR0012 {


    private String Title;
    private String CollectionId;
}
