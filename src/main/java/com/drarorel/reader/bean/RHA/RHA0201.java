/*
 * Serializable category entry used as the element type of RHA0200. It has the same five fields as
 * CateBean and RHA0501 but is a separate type, so values must be copied field by field between
 * them.
 */
package com.drarorel.reader.bean.RHA;

import java.io.Serializable;

public class RHA0201 implements Serializable {

    /**
     * The int fields read 0 when unset and the String fields null; setters do no range or null
     * checks.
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
