/*
 * Lombok generates accessors, toString, equals and hashCode that also call the superclass's, and a
 * one-argument constructor taking keyword.
 */
package com.drarorel.reader.bean.WSC;

import com.drarorel.reader.R;

import annotation.ItemLayout;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 推荐搜索词数据
 */
@ItemLayout(R.layout.item_wsc_0100)
@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
public class WSC0100 extends WSC0000 {

    /**
     * 推荐搜索
     */
    private String keyword;

    public WSC0100() {

    }

}
