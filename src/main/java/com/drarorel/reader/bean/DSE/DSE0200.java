/*
 * List item carrying only a keyword string; Lombok supplies accessors, an all-args constructor,
 * and equality that also consults the superclass.
 */
package com.drarorel.reader.bean.DSE;

import com.drarorel.reader.R;

import annotation.ItemLayout;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/*
* 关键字
* */
@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
@ItemLayout(R.layout.item_dse_0200)
public class DSE0200 extends DSE0000 {

    private String keyWord;

}
