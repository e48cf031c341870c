/*
 * List item tagged with layout item_dsh_0500 that carries only a book id string, which alone
 * drives its equality, hash and printed form beyond the parent's part.
 */
package com.drarorel.reader.bean.DSH;

import annotation.ItemLayout;

import com.drarorel.reader.R;

import java.util.Objects;

@ItemLayout(R.layout.item_dsh_0500)
public class DSH0500 extends DSH0000 {
    private String bookId;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    /**
     * Lets equals refuse a match when the other object's class narrows what it accepts.
     */
    public boolean canEqual(Object other) {
        return other instanceof DSH0500;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof DSH0500)) {
            return false;
        }
        DSH0500 that = (DSH0500) other;
        if (!that.canEqual(this) || !super.equals(other)) {
            return false;
        }
        return Objects.equals(getBookId(), that.getBookId());
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        String bookId = getBookId();
        // Worked example: a null bookId gives super.hashCode() * 59 + 43; a non-null one uses the
        // string's hash in place of 43.
        result = result * 59 + (bookId == null ? 43 : bookId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "DSH0500(bookId=" + getBookId() + ")";
    }

    public DSH0500(String bookId) {
        this.bookId = bookId;
    }

    public DSH0500() {
    }
}
