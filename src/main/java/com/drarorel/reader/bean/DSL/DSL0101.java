/*
 * Bean holding one book's cover, intro, author, ID, publisher, volume and title, bound to the
 * item_dsl_0101 layout by annotation.
 */
package com.drarorel.reader.bean.DSL;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Lombok builds the accessors, toString, and an equals/hashCode that also call the superclass
 * versions; the all-args constructor takes the fields in declaration order, from RESP to
 * TITLE_PROPER.
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
@ItemLayout(R.layout.item_dsl_0101)
public class DSL0101 extends DSL0001 {
    private String RESP;
    /**
     * 封面
     */
    private String COVER;
    /**
     * 图书简介
     */
    private String INTRO;
    /**
     * 作者
     */
    private String AUTHOR;
    /**
     * 图书ID
     */
    private String BOOK_ID;
    /**
     * 出版发行单位
     */
    private String PUBLISHER;
    /**
     * 卷名
     */
    private String TITLE_VOL;
    /**
     * 书名
     */
    private String TITLE_PROPER;
}
