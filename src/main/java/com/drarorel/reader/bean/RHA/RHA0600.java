/*
 * List item tied to a layout resource that holds an orgId and a list of BookBean elements, shaped
 * like RHA0200 and RHA0500.
 */
package com.drarorel.reader.bean.RHA;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import java.util.List;

@ItemLayout(R.layout.item_rha_0600)
public class RHA0600 extends RHA0000 {


    private String orgId;
    private List<BookBean> data;

    public RHA0600() {
    }

    public List<BookBean> getData() {
        return data;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setData(List<BookBean> data) {
        this.data = data;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /**
     * Stores the list reference passed in, so callers sharing it see each other's changes.
     */
    public RHA0600(String orgId, List<BookBean> data) {
        this.orgId = orgId;
        this.data = data;
    }
}
