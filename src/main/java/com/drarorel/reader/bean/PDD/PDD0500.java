/*
 * List item adding publisher, publication time, word count and ISBN strings to PDD0000; Lombok
 * generates accessors, toString and an equals/hashCode that also compares the PDD0000 state.
 */
package com.drarorel.reader.bean.PDD;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@ItemLayout(R.layout.item_pdd_0500)
public class PDD0500 extends PDD0000{

    /**
     * 出版社
     */
    private String Publisher;
    /**
     * 年代
     */
    private String Pubtime;
    /**
     * 字数
     */
    private String WordCount;
    /**
     * ISBN号
     */
    private String Isbn;

    public PDD0500(){

    }
}
