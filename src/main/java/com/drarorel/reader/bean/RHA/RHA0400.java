/*
 * List item tied to a layout resource that pairs a CateBean with a list of JouBean entries.
 */
package com.drarorel.reader.bean.RHA;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import java.util.List;

@ItemLayout(R.layout.item_rha_0400)
public class RHA0400 extends RHA0000 {

    /**
     * Only the implicit no-argument constructor exists, so both fields are null until their
     * setters run.
     */
    private CateBean orgCate;
    private List<JouBean> magaList;

    public List<JouBean> getMagaList() {
        return magaList;
    }

    public CateBean getOrgCate() {
        return orgCate;
    }

    public void setMagaList(List<JouBean> magaList) {
        this.magaList = magaList;
    }

    public void setOrgCate(CateBean orgCate) {
        this.orgCate = orgCate;
    }
}
