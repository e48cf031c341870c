/*
 * Organization item adding ID, short name, full name and introduction strings to PDD0000.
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
@ItemLayout(R.layout.item_pdd_0800)
public class PDD0800 extends PDD0000 {

    /**
     * 组织ID
     */
    private String OrgId;
    /**
     * 组织简称
     */
    private String OrgNick;
    /**
     * 组织名称
     */
    private String OrgName;
    /**
     * 组织简介
     */
    private String OrgMemo;
    /**
     * Kept beside the Lombok all-args constructor, which takes the four fields in declared order;
     * this one leaves every field null.
     */
    public PDD0800(){}
}
