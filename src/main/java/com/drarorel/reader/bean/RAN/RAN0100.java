/*
 * A list row using the item_ran_0100 layout that holds seven Strings for one entry: code, title,
 * name, cover picture, period name, organizers and thname. Each value is stored as given, with no
 * checks or defaults.
 */
package com.drarorel.reader.bean.RAN;

import com.drarorel.reader.R;

import annotation.ItemLayout;

@ItemLayout(R.layout.item_ran_0100)
public class RAN0100 extends RAN0000 {
    private String thname;
    private String code;
    private String periodname;
    private String organizers;
    private String name;
    private String coverpic;
    private String title;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCoverpic() {
        return coverpic;
    }

    public void setCoverpic(String coverpic) {
        this.coverpic = coverpic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrganizers() {
        return organizers;
    }

    public void setOrganizers(String organizers) {
        this.organizers = organizers;
    }

    public String getPeriodname() {
        return periodname;
    }

    public void setPeriodname(String periodname) {
        this.periodname = periodname;
    }

    public String getThname() {
        return thname;
    }

    public void setThname(String thname) {
        this.thname = thname;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * All seven parameters are Strings and are assigned by position, so swapping two still
     * compiles. They follow field order (thname, code, periodname, organizers, name, coverpic,
     * title), not the order of the getters.
     */
    public RAN0100(String thname, String code, String periodname, String organizers, String name, String coverpic, String title) {
        this.thname = thname;
        this.code = code;
        this.periodname = periodname;
        this.organizers = organizers;
        this.name = name;
        this.coverpic = coverpic;
        this.title = title;
    }

    /**
     * Leaves all seven fields null until their setters are called.
     */
    public RAN0100() {
    }
}
