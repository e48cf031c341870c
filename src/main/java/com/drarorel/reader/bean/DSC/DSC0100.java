/*
 * List item holding a level, code, name and parent code; Lombok's all-args constructor takes them
 * in this field order, and equality also defers to the superclass equals.
 */
package com.drarorel.reader.bean.DSC;

import com.drarorel.reader.R;

import annotation.ItemLayout;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/*
* 子节点
* */
@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
@ItemLayout(R.layout.item_dsc_0100)
public class DSC0100 extends DSC0000 {

    private int level;

    private String code;

    private String name;

    private String parentcode;

}
