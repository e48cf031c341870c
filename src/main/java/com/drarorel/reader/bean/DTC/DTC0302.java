/*
 * Holds the same nine book fields as DTC0104, but extends DTC0002 and is tagged with the
 * item_dtc_0302 layout resource; Lombok generates accessors, both constructors and equality.
 */
package com.drarorel.reader.bean.DTC;

import annotation.ItemLayout;

import com.drarorel.reader.R;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * Equality and hash code include the inherited DTC0002 fields as well as the book fields.
 */
@EqualsAndHashCode(callSuper = true)
@Data
@ItemLayout(R.layout.item_dtc_0302)
@NoArgsConstructor
@AllArgsConstructor
public class DTC0302 extends DTC0002 {

    private String BOOK_ID; //图书ID
    private String TITLE_PROPER; //图书正题名
    private String TITLE_VOL; //图书副题名
    private String AUTHOR; //作译者信息
    private String RESP; //责任者信息
    private String PUBLISHER; //出版公司
    private String PUB_DATE; //出版日期
    private String COVER; //图书封面
    private String INTRO; //图书简介
}
