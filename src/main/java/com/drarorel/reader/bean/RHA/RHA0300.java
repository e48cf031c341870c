/*
 * List item tied to a layout resource that pairs an orgId with a list of JouBean entries; RHA0400
 * holds the same element type but a CateBean instead.
 */
package com.drarorel.reader.bean.RHA;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import java.util.List;

@ItemLayout(R.layout.item_rha_0300)
public class RHA0300 extends RHA0000 {

    private String orgId;
    private List<JouBean> data;

    public RHA0300() {
    }

    public List<JouBean> getData() {
        return data;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setData(List<JouBean> data) {
        this.data = data;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /**
     * Keeps the passed list reference, not a copy.
     */
    public RHA0300(String orgId, List<JouBean> data) {
        this.orgId = orgId;
        this.data = data;
    }
}
