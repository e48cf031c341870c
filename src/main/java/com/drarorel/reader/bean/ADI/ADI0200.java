/*
 * List item bound to item_adi_0200 that carries a publisher's id, name and description as strings;
 * Lombok supplies its accessors, equality and constructors.
 */
package com.drarorel.reader.bean.ADI;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
@ItemLayout(R.layout.item_adi_0200)
public class ADI0200 extends ADI0000 {
    //出版社id
    private String publisherId;
    //出版社名称
    private String publisherName;
    //出版社简介
    private String publisherMemo;
}
