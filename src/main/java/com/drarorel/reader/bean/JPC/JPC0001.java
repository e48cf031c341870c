/*
 * A list item drawn with the item_jpc_0001 layout that holds six strings: name, code, year,
 * period, thName and cover. Lombok @Data generates the accessors. @EqualsAndHashCode(callSuper =
 * true) makes equality and hashing depend on ListItem's own equals and hashCode as well as these
 * fields. canEqual limits equality to JPC0001 instances and subclasses.
 */
package com.drarorel.reader.bean.JPC;

import util.StringUtil;

import com.drarorel.reader.R;

import annotation.ItemLayout;

import model.ListItem;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@ItemLayout(R.layout.item_jpc_0001)
public class JPC0001 extends ListItem {
    private String name;
    private String code;
    private String year;
    private String period;
    private String thName;
    private String cover;

    public JPC0001() {
    }

    /**
     * The arguments follow field order. All six are strings, so passing two in swapped order still
     * compiles.
     */
    public JPC0001(String name, String code, String year, String period, String thName, String cover) {
        this.name = name;
        this.code = code;
        this.year = year;
        this.period = period;
        this.thName = thName;
        this.cover = cover;
    }

    public boolean canEqual(Object o) {
        return o instanceof JPC0001;
    }

    /**
     * Prints all six fields in declaration order.
     */
    @Override
    public String toString() {
        return StringUtil.newBuilder("JPC0001(name=")
                .append(this.getName())
                .append(", code=").append(this.getCode())
                .append(", year=").append(this.getYear())
                .append(", period=").append(this.getPeriod())
                .append(", thName=").append(this.getThName())
                .append(", cover=").append(this.getCover())
                .append(")").toString();
    }
}
