/*
 * Serializable value holder for one returned dictionary entry. Lombok generates accessors, equals,
 * hashCode, toString, and the empty and all-fields constructors, alongside two hand-written
 * partial constructors.
 */
package com.drarorel.reader.bean.DCE;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * function:返回的辞条信息
 */

@Data
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class DCE0001 implements Serializable {

    private String title;
    private String code;
    private String type;
    private String bookId;
    private String bookTitle;
    private String entryId;
    private String sense;
    private String snapShot;

    /**
     * Leaves every field except the book id and title null, so it only identifies a book.
     */
    public DCE0001(String bookId, String bookTitle) {
        this.bookId = bookId;
        this.bookTitle = bookTitle;
    }

    /**
     * Entry id, sense and snapshot stay null.
     */
    public DCE0001(String title, String code, String type, String bookId,
                   String bookTitle) {
        this.title = title;
        this.code = code;
        this.type = type;
        this.bookId = bookId;
        this.bookTitle = bookTitle;
    }
}
