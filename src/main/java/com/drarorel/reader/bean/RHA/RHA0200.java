/*
 * List item tied to a layout resource that carries an orgId and a list of RHA0201 category
 * entries.
 */
package com.drarorel.reader.bean.RHA;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import java.util.List;

@ItemLayout(R.layout.item_rha_0200)
public class RHA0200 extends RHA0000 {

    private String orgId;
    private List<RHA0201> data;

    public RHA0200() {
    }

    public List<RHA0201> getData() {
        return data;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setData(List<RHA0201> data) {
        this.data = data;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through getData.
     */
    public RHA0200(String orgId, List<RHA0201> data) {
        this.orgId = orgId;
        this.data = data;
    }
}
