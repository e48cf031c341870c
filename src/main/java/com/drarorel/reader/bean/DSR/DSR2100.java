/*
 * Book-level search result whose ID, name, volume name, author, publisher and intro are all
 * strings, bound to the item_dsr_2100 layout; unlike the entry beans it has no toDDB0001
 * conversion.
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
@ItemLayout(R.layout.item_dsr_2100)
public class DSR2100 extends DSR0000 {
    /**
     * 书籍ID
     */
    private String BookID;
    /**
     * 书籍名称
     */
    private String BookName;
    /**
     * 书籍卷名
     */
    private String BookVolName;
    /**
     * 书籍作者
     */
    private String Author;
    /**
     * 书籍出版商
     */
    private String Publisher;
    /**
     * 书籍简介
     */
    private String Intro;
}
