/*
 * Serializable category record whose level, name, orgid, typeid and cateid are plain fields behind
 * getters and setters, used by RHA0400 and RHA0800.
 */
package com.drarorel.reader.bean.RHA;

import java.io.Serializable;

public class CateBean implements Serializable {

    /**
     * catelevel and typeid read 0 when unset. No serialVersionUID is declared, so the default one,
     * derived from the class shape, changes whenever fields change.
     */
    private int catelevel;
    private String catename;
    private String orgid;
    private int typeid;
    private String cateid;

    public String getCateid() {
        return cateid;
    }

    public int getCatelevel() {
        return catelevel;
    }

    public String getCatename() {
        return catename;
    }

    public String getOrgid() {
        return orgid;
    }

    public int getTypeid() {
        return typeid;
    }

    public void setCateid(String cateid) {
        this.cateid = cateid;
    }

    public void setCatelevel(int catelevel) {
        this.catelevel = catelevel;
    }

    public void setCatename(String catename) {
        this.catename = catename;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }
}
