/*
 * Holds one type String for the item_cor_0312 layout. Lombok @Data generates the accessors and
 * toString, and its callSuper equality also consults the inherited equals.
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
@ItemLayout(R.layout.item_cor_0312)
public class COR0312 extends COR0012 {

    private String type;

}
