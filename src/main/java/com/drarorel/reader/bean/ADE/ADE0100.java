/*
 * Serializable list item bound to item_ade_0100 that describes a parent category by its code and
 * name, together with a count and a size.
 */
package com.drarorel.reader.bean.ADE;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
@ItemLayout(R.layout.item_ade_0100)
public class ADE0100 extends ADE0000 implements java.io.Serializable {
    //父级分类码
    private String parentCode;
    //父级分类名称
    private String parentName;
    private int count;
    /**
     * A long, so values beyond the int range still fit.
     */
    private long size;
}
