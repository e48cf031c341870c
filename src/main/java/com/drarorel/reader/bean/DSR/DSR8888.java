/*
 * Row carrying a search keyword and its operator as strings, bound to the item_dsr_8888 layout,
 * with Lombok accessors and constructors.
 */
package com.drarorel.reader.bean.DSR;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@AllArgsConstructor
@Getter
@Setter
@NoArgsConstructor
@ToString
@ItemLayout(R.layout.item_dsr_8888)
public class DSR8888 extends DSR0000 {
    /**
     * 搜索关键词
     */
    private String keyword;
    /**
     * 搜索运算符
     */
    private String operator;
}
