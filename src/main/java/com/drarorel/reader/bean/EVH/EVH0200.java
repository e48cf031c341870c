/*
 * Repeats EVH0100's eight string fields in the same order and adds a list of image strings, so the
 * all-fields constructor takes nine arguments with images last.
 */
package com.drarorel.reader.bean.EVH;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.DDB.DDB0001;

import annotation.ItemLayout;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 *  图册样式(兼容单张图片)
 **/

@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
@ItemLayout(R.layout.item_evh_0200)
public class EVH0200 extends EVH0000 {

    //兼容 0100 的数据结构
    private String ENTRY_ID;

    private String BOOK_ID;

    private String ENTRY_11;

    private String ENTRY_13;

    private String ENTRY_61;

    private String SNAPSHOT;

    private String NUM_CHAR;

    private String NUM_PIC;

    private List<String> images;

    /**
     * Builds the same DDB0001 as EVH0100 does, so the images list is dropped.
     */
    public DDB0001 toDDB0001() {
        return new DDB0001(ENTRY_ID, ENTRY_11, "Entry");
    }
}
