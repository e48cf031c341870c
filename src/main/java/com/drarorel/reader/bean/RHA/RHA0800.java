/*
 * List item tied to a layout resource that pairs a CateBean with a list of BookBean elements,
 * shaped like RHA0400.
 */
package com.drarorel.reader.bean.RHA;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import java.util.List;

@ItemLayout(R.layout.item_rha_0800)
public class RHA0800 extends RHA0000 {

    /**
     * Only the implicit no-argument constructor exists, so both fields are null until set.
     */
    private CateBean orgCate;
    private List<BookBean> bookList;

    public List<BookBean> getBookList() {
        return bookList;
    }

    public CateBean getOrgCate() {
        return orgCate;
    }

    public void setBookList(List<BookBean> bookList) {
        this.bookList = bookList;
    }

    public void setOrgCate(CateBean orgCate) {
        this.orgCate = orgCate;
    }
}
