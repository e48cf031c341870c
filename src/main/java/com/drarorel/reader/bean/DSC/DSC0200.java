/*
 * List item with a level, code, name, order, images, istheme, parent code and parent name, all but
 * level held as strings. Lombok's all-args constructor takes them in this field order, and
 * equality also consults the superclass.
 */
package com.drarorel.reader.bean.DSC;

import com.drarorel.reader.R;

import annotation.ItemLayout;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/*
 * @Info 子节点
 */
@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
@ItemLayout(R.layout.item_dsc_0200)
public class DSC0200 extends DSC0000 {

    private int level;

    private String code;

    private String name;

    private String order;

    private String images;

    private String istheme;

    private String parentcode;

    private String parentName;

}
