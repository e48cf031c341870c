/*
 * Lombok data bean describing one book: identifiers, cover, author and publisher text, a shelf
 * flag, and view, copy and borrow counters.
 */
package com.drarorel.reader.bean.BKI;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class BKI0000 {
    private String bookcode; /* 书code */
    private String bookname; /* 书名  */
    private String coverpic; /* 封面   */
    private String author; /* 作者   */
    private String bookdes; /* 书描述 */
    private String pubtime; /* 发表时间 */
    private String publisher; /* 出版社  */
    private String pdorgnickname; /* 出版社简称 */
    /**
     * Word count is held as a String, so callers must parse it before doing arithmetic on it.
     */
    private String wordcount; /* 书总字数   */
    private String authordes; /* 作者描述   */
    private String isbn;
    private String cateid; /* 分类code */
    private String epubcode;
    private boolean onusershelf; /* 是否在我的书架中 */
    private String wonderfulbook;
    /**
     * These counters default to 0 and the String fields to null under the no-args constructor.
     */
    private int viewcount;
    private int copycount;
    private int borrowcount;
}
