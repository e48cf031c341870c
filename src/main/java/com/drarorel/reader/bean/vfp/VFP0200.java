package com.drarorel.reader.bean.vfp;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.NDI.NDI0100;

import annotation.ItemLayout;

/**
 * One downloaded document of the log: its file name (code), title, the time it was granted and
 * the database it came from.
 */
@ItemLayout(R.layout.item_vfp_0200)
public class VFP0200 extends VFP0000 {
    private String code;
    private String title;
    private String grantd;
    private String dbsource;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGrantd() {
        return grantd;
    }

    public void setGrantd(String grantd) {
        this.grantd = grantd;
    }

    public String getDbsource() {
        return dbsource;
    }

    public void setDbsource(String dbsource) {
        this.dbsource = dbsource;
    }

    /**
     * The node page of the document: its file name and title.
     */
    public NDI0100 toNDI0100() {
        return new NDI0100(code, title);
    }
}
