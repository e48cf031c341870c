/*
 * Item adding description, publisher ID and publisher name strings to PDD0000; its Lombok equality
 * also compares the PDD0000 state.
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
@ItemLayout(R.layout.item_pdd_0700)
public class PDD0700 extends PDD0000 {

    /**
     * 描述
     */
    private String Memo;

    /**
     * 出版社ID
     */
    private String PublishingId;

    /**
     * 出版社名称
     */
    private String PublishingName;

    /**
     * Leaves all three fields null.
     */
    public PDD0700(){

    }

}
