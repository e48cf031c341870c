/*
 * Same shape as COR0112, but it is bound to item_cor_0212. Its generated equals and hashCode
 * combine the superclass result with name.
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
@EqualsAndHashCode(callSuper = true)
@ToString
@NoArgsConstructor
@AllArgsConstructor
@ItemLayout(R.layout.item_cor_0212)
public class COR0212 extends COR0012 {

    private String name;

}
